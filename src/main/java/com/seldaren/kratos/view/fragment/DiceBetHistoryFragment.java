/*
 * A dialog filled by DiceBetHistoryFragmentPresenter through the DiceBetHistoryView callbacks: two
 * coin lines and a plain list of dice rows. onCreateView binds the views and builds the adapter
 * before it attaches the presenter, so callbacks find them ready. onDestroyView detaches the
 * presenter before the views are released.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.presenter.DiceBetHistoryFragmentPresenter;
import com.seldaren.kratos.view.contract.DiceBetHistoryView;

import java.util.List;

/**
 * The room's dice history page, opened by a tap on the room's history box: the rounds' dice,
 * newest first, and the coins the user won or lost in the room with their balance. The presenter
 * loads the room named by the ShowBetHisPageEvent that follows the page's opening.
 */
public class DiceBetHistoryFragment extends DialogFragment implements DiceBetHistoryView {
    private static final String TAG = "dice_bet_history";

    /**
     * The presenter is created once per fragment, but it is attached and detached with the view,
     * so one fragment can attach it more than once.
     */
    private final DiceBetHistoryFragmentPresenter presenter = new DiceBetHistoryFragmentPresenter();
    private TextView changedText;
    private TextView totalText;
    private ArrayAdapter<String> records;

    /**
     * Opens the page over the activity at once, so that its presenter is listening before the
     * page's event is posted.
     */
    public static void show(Activity activity) {
        new DiceBetHistoryFragment().show(activity.getFragmentManager(), TAG);
        // Without this, show only queues the transaction; running it now means onCreateView and
        // attachView have run by the time show returns.
        activity.getFragmentManager().executePendingTransactions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dice_bet_history_fragment, container, false);
        changedText = root.findViewById(R.id.dice_history_changed);
        totalText = root.findViewById(R.id.dice_history_total);
        records = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        ((ListView) root.findViewById(R.id.dice_history_records)).setAdapter(records);
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showCoins(long gameCoinChanged, long totalCoins) {
        // A positive change gets a leading plus, a negative one keeps its own minus, and zero
        // shows bare: 25 gives +25, -10 gives -10 and 0 gives 0.
        changedText.setText(getString(R.string.dice_history_changed, (gameCoinChanged > 0 ? "+" : "") + gameCoinChanged));
        totalText.setText(getString(R.string.dice_history_total, totalCoins));
    }

    @Override
    public void showRecords(List<DiceBetHistoryFragmentPresenter.DiceBetRecord> list) {
        // The list is cleared first, so each call replaces the rows; an empty list leaves the page
        // with no rows at all.
        records.clear();
        for (DiceBetHistoryFragmentPresenter.DiceBetRecord record : list) {
            // BAOZI maps to the triple text and DA to the big text; any other result type, null
            // included, falls back to the small text.
            int type = record.getResultType() == DiceBetHistoryFragmentPresenter.DiceBetResultType.BAOZI ? R.string.dice_triple
                    : record.getResultType() == DiceBetHistoryFragmentPresenter.DiceBetResultType.DA ? R.string.dice_big : R.string.dice_small;
            // Each row is the three dice separated by spaces, then the result word; dice 6, 6, 6
            // of type BAOZI give 6 6 6 followed by the triple string.
            records.add(record.getDice1() + " " + record.getDice2() + " " + record.getDice3() + " " + getString(type));
        }
    }
}
