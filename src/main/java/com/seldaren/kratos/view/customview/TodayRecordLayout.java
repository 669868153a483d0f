/*
 * Wraps a RecyclerView that lists TyrantTodayResponse records. Each of the three constructors
 * inflates the layout into this view, binds the annotated field, stores the context and then
 * builds the list, in that order. After construction, setList hands a new list to the one adapter
 * and redraws every row.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TyrantTodayResponse;
import com.seldaren.kratos.view.adapter.TyrantRecordAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

public class TodayRecordLayout extends RelativeLayout{

    @BindView(R.id.rv_today_record)
    RecyclerView rvTodayRecord;

    private Context context;
    private TyrantRecordAdapter recordAdapter;

    private List<TyrantTodayResponse> records;

    public TodayRecordLayout(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.today_record_layout, this, true);
        // Binding has to come after inflation and before initRecyclerView, because rvTodayRecord
        // stays null until the inflated child has been found.
        ButterKnife.bind(this);
        // The context must be stored before initRecyclerView runs, since that method passes it to
        // both the layout manager and the adapter.
        this.context = context;
        initRecyclerView();
    }

    public TodayRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.today_record_layout, this, true);
        ButterKnife.bind(this);
        this.context = context;
        initRecyclerView();
    }

    public TodayRecordLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.today_record_layout, this, true);
        ButterKnife.bind(this);
        this.context = context;
        initRecyclerView();
    }

    /**
     * Creates the only adapter this view keeps for its lifetime; setList just swaps that adapter's
     * data, so it depends on this having run during construction.
     */
    private void initRecyclerView(){
        WrapLinearContentLinearLayoutManager linearContentLinearLayoutManager = new WrapLinearContentLinearLayoutManager(context);
        linearContentLinearLayoutManager.setOrientation(1);
        recordAdapter = new TyrantRecordAdapter(context);
        rvTodayRecord.setAdapter(recordAdapter);
        rvTodayRecord.setLayoutManager(linearContentLinearLayoutManager);
        rvTodayRecord.setItemAnimator(new DefaultItemAnimator());
        // Turns off the overscroll edge effect at both ends of the list.
        rvTodayRecord.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }

    public void setList(List<TyrantTodayResponse> records){
        this.records = records;
        recordAdapter.setRecords(records);
        // A full data-set change, so all visible rows are rebound from the new list.
        recordAdapter.notifyDataSetChanged();
    }
}
