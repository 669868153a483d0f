/*
 * Shows a header with grade data, followed by one row per UserPrivilege. Position 0 is always the
 * header, even with no privileges, and privilege i sits at position i + 1. setPrivileges and
 * setGrades copy non-empty input into the adapter's own lists and refresh. Null or empty input is
 * ignored, so the earlier data stays on screen. setGrade and setGradeRate only store values for
 * the next header bind and do not refresh. Both view types are built with the application context.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.api.response.UserPrivilege;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.PrivilegeHeadView;
import com.seldaren.kratos.view.customview.PrivilegeItemView;
import com.seldaren.kratos.view.customview.TaskCenterItemView;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;

    /**
     * This list belongs to the adapter, and getPrivileges returns this same instance, so changes
     * made through it show on the next bind.
     */
    private ArrayList<UserPrivilege> privileges = new ArrayList<>();
    private Context context;
    private OnTaskClickListener taskListener;

    private ArrayList<UserGrade> grades = new ArrayList<>();
    private int grade;
    private int gradeRate;
    private boolean hasMore;

    public PrivilegeAdapter(Context context) {
        this.context = context;
    }

    public void setTaskListener(OnTaskClickListener taskListener) {
        this.taskListener = taskListener;
    }

    public void setPrivileges(List<UserPrivilege> privileges) {
        if (privileges != null && !privileges.isEmpty()) {
            this.privileges.clear();
            this.privileges.addAll(privileges);
            notifyDataSetChanged();
        }
    }

    public void setGrades(List<UserGrade> grades, boolean hasMore) {
        if (grades != null && !grades.isEmpty()) {
            this.grades.clear();
            this.grades.addAll(grades);
            // hasMore changes only together with a non-empty grade list.
            this.hasMore = hasMore;
            notifyDataSetChanged();
        }
    }

    public ArrayList<UserPrivilege> getPrivileges() {
        return this.privileges;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            viewHolder = new PrivilegeHeadViewHolder(new PrivilegeHeadView(KratosApplication.getAppContext()));
        } else {
            viewHolder = new PrivilegeItemViewHolder(new PrivilegeItemView(KratosApplication.getAppContext()));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            PrivilegeHeadViewHolder headHolder = (PrivilegeHeadViewHolder)holder;
            // The header reads grade, gradeRate, grades and hasMore at bind time, so values set
            // without a refresh appear only when the header is bound again.
            headHolder.headView.setGrade(grade);
            headHolder.headView.setGradeRate(gradeRate);
            headHolder.headView.bindGrades(grades, hasMore);
        } else {
            // The header takes position 0, so position 1 shows privileges[0].
            UserPrivilege privilege = privileges.get(position - 1);
            PrivilegeItemViewHolder itemHolder = (PrivilegeItemViewHolder)holder;

            if (taskListener != null) {
            }

            // the last privilege is bound with the flag set
            if (privileges.size() == position) {
                // Example: with 4 privileges, position 4 binds privileges[3] with true.
                itemHolder.itemView.bindPrivilege(privilege, true);
            } else {
                itemHolder.itemView.bindPrivilege(privilege, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give privileges.size() + 1, so an empty list still leaves the header row.
        return privileges.isEmpty() ? 1 : privileges.size() + 1;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeRate(int gradeRate) {
        this.gradeRate = gradeRate;
    }

    class PrivilegeItemViewHolder extends RecyclerView.ViewHolder {
        PrivilegeItemView itemView;

        public PrivilegeItemViewHolder(PrivilegeItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    class PrivilegeHeadViewHolder extends RecyclerView.ViewHolder {
        PrivilegeHeadView headView;

        public PrivilegeHeadViewHolder(View itemView) {
            super(itemView);
            headView = (PrivilegeHeadView)itemView;

            // The progress area is sized to 80% of the screen width, for example 864 px on a 1080
            // px screen. The header view must contain rl_progress, and that view must already have
            // layout params.
            RelativeLayout layout = (RelativeLayout)this.headView.findViewById(R.id.rl_progress);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.width = (int)(ScreenUtil.getScreenWidth() * 0.8);
            layout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Callback for a task click that passes the task and its item view; it is stored through
     * setTaskListener.
     */
    public interface OnTaskClickListener {
        public void onTaskClick(TaskItem task, TaskCenterItemView taskItem);
    }
}
