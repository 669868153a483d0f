/*
 * Acts as the view of LiveStatisticsSummaryPresenter. onCreateView binds the views with
 * ButterKnife, injects the presenter through a members injector fed by createPresenter, wires each
 * control to a small listener class that calls back a package-private handler here, hides the task
 * row and asks for the summary. showStatistics keeps the summary, which cycleTitle later reads to
 * title the detail screens, and fills the three figures. onDestroyView unbinds the views and
 * detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveStatistics;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.LiveStatisticsSummaryPresenter;
import com.seldaren.kratos.view.contract.LiveStatisticsSummaryView;
import com.seldaren.kratos.view.customview.NumBoldTextView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The anchor's income summary: today, this month and in all. Today and this month open their
 * details, the total opens the per-live list, and the task row opens the anchor task center.
 */
public class LiveStatisticsFragment extends BaseFragment implements LiveStatisticsSummaryView {
    /**
     * Set by ButterKnife.bind in onCreateView; nothing reads them before then.
     */
    ImageView backIcon;
    TextView headerBarTitleText;
    View viewStatusBar;
    TextView textviewRightTitle;
    NumBoldTextView textviewTodayIncome;
    NumBoldTextView textviewMonthIncome;
    NumBoldTextView textviewAllIncome;
    LinearLayout layoutTask;
    LinearLayout layoutParent;
    ScrollView scrollView;
    LinearLayout container;
    /**
     * Set in onCreateView by the members injector, whose source is createPresenter.
     */
    @Inject
    LiveStatisticsSummaryPresenter presenter;

    private Unbinder unbinder;
    /**
     * Last summary received; null until the first showStatistics.
     */
    private LiveStatistics statistics;

    public static LiveStatisticsFragment newInstance() {
        return new LiveStatisticsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_statistics_fragment, parent, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection comes before loadSummary at the end of this method, which needs the presenter.
        LiveStatisticsFragmentMembersInjector.create(this::createPresenter).injectMembers(this);
        headerBarTitleText.setText("直播统计");
        backIcon.setOnClickListener(LiveStatisticsBackClickListener.create(this));
        textviewTodayIncome.setOnClickListener(LiveStatisticsTodayIncomeClickListener.create(this));
        textviewMonthIncome.setOnClickListener(LiveStatisticsMonthIncomeClickListener.create(this));
        textviewAllIncome.setOnClickListener(LiveStatisticsAllIncomeClickListener.create(this));
        layoutTask.setOnClickListener(LiveStatisticsTaskClickListener.create(this));
        textviewRightTitle.setOnClickListener(LiveStatisticsRightTitleClickListener.create(this));
        // Hidden until a summary's showTask asks for the row.
        layoutTask.setVisibility(View.GONE);
        presenter.loadSummary();
        return view;
    }

    private LiveStatisticsSummaryPresenter createPresenter() {
        LiveStatisticsSummaryPresenter summaryPresenter = new LiveStatisticsSummaryPresenter();
        // Attached before it is handed out, so loadSummary already has a view to answer.
        summaryPresenter.attachView(this);
        return summaryPresenter;
    }

    /**
     * Static so the back listener passes the fragment in; the view is not read.
     */
    static void onBackClick(LiveStatisticsFragment fragment, View view) {
        fragment.getActivity().finish();
    }

    void onTodayIncomeClick(View view) {
        // Opens the day detail titled with the month of the day's figures, or with null before a
        // summary has come.
        Navigator.openLiveStatisticsDetail(getActivity(), true, cycleTitle(true));
    }

    void onMonthIncomeClick(View view) {
        Navigator.openLiveStatisticsDetail(getActivity(), false, cycleTitle(false));
    }

    void onAllIncomeClick(View view) {
        Navigator.openLiveStatisticsList(getActivity());
    }

    void onTaskClick(View view) {
        Navigator.openLiveTaskCenter(getActivity());
    }

    /**
     * Same destination as onAllIncomeClick.
     */
    void onRightTitleClick(View view) {
        Navigator.openLiveStatisticsList(getActivity());
    }

    // The month the day or month figures belong to, when the summary has it.
    private String cycleTitle(boolean today) {
        // Null before the first summary, and also when its day or month part is missing.
        if (statistics == null) {
            return null;
        }
        if (today) {
            return statistics.getDayInfo() != null ? statistics.getDayInfo().getMonth() : null;
        }
        return statistics.getMonthInfo() != null ? statistics.getMonthInfo().getMonth() : null;
    }

    @Override
    public void showStatistics(LiveStatistics statistics) {
        // Stored before the checks, so cycleTitle can use a summary that arrived before the views
        // were bound.
        this.statistics = statistics;
        if (statistics == null || textviewTodayIncome == null) {
            return;
        }
        textviewTodayIncome.setText(formatIncome(statistics.getDayGet()));
        textviewMonthIncome.setText(formatIncome(statistics.getMonthGet()));
        textviewAllIncome.setText(formatIncome(statistics.getAllGet()));
        String showTask = statistics.getShowTask();
        // Any non-empty showTask other than "0" or "false" shows the row: "1" or "true" show it;
        // null, "", "0" and "false" hide it, and the match is case-sensitive, so "False" shows it.
        boolean show = !TextUtils.isEmpty(showTask) && !"0".equals(showTask) && !"false".equals(showTask);
        layoutTask.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static String formatIncome(double value) {
        // Locale.US keeps a dot as the decimal mark whatever the device locale; e.g. 3.5 gives
        // "3.50" and 1234 gives "1234.00", with no grouping.
        return String.format(Locale.US, "%.2f", value);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never reached bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }
}
