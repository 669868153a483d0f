/*
 * Shows a room's sound groups in one list and, after a group is opened, that group's sounds in the
 * same list. The openGroup field is the mode switch: null means groups are shown, non-null means
 * one group's sounds are shown. The adapter, the back controls and the load callbacks all read it.
 * Groups arrive through onListLoaded, and sounds arrive through onMaterialListLoaded, either
 * directly or after a DataClient.getMaterialDetail request.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.MaterialDetailResponse;
import com.seldaren.kratos.data.api.response.MaterialListResponse;
import com.seldaren.kratos.view.customview.FieldCenterItemView;
import com.seldaren.kratos.view.customview.FieldContentItemView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.LevelProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * The field control panel of a room manager: the groups of room sounds (a group needs a grade),
 * and inside a group its sounds, each played to the room with a tap. Back returns from a group to
 * the list, or closes the panel.
 */
public class FieldControlDialog extends TranslucentCenterDialog {
    @BindView(R.id.back) View back;
    @BindView(R.id.back_text) View backText;
    @BindView(R.id.big_title) KratosTextView bigTitle;
    @BindView(R.id.small_title) KratosTextView smallTitle;
    @BindView(R.id.level) LevelIcon level;
    @BindView(R.id.content) RecyclerView content;
    @BindView(R.id.user_level) LevelProgress userLevel;

    /**
     * Handed to every sound row together with its sound.
     */
    private final String roomId;
    /**
     * Read once here, so a grade change while the panel is open does not unlock more groups.
     */
    private final int userGrade;
    private final List<MaterialListResponse> groups = new ArrayList<>();
    private final List<MaterialDetailResponse> sounds = new ArrayList<>();
    /**
     * Besides choosing the mode, this is the reference that late sound replies are checked
     * against.
     */
    private MaterialListResponse openGroup;

    public FieldControlDialog(Context context, String roomId) {
        super(context);
        this.roomId = roomId;
        // With no current user the grade is 0, which unlocks only groups whose grade is 0 or
        // lower.
        this.userGrade = KratosApplication.getCurrentUser() != null ? KratosApplication.getCurrentUser().getGrade() : 0;
        setContentView(R.layout.field_control_dialog);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        content.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is set before any request goes out, so load callbacks never see getAdapter()
        // return null.
        content.setAdapter(new Adapter());
        back.setOnClickListener(FieldControlDialogClickListener.of(this));
        backText.setOnClickListener(FieldControlDialogSecondClickListener.of(this));
        level.setLevel(userGrade);
        userLevel.setText(String.valueOf(userGrade));
        // The group list reaches onListLoaded through the callback built from this dialog.
        DataClient.getMaterialGroups(FieldControlDialogDataCallback.of(this), null);
    }

    /** Back: from a group to the list of groups, from the list it closes. */
    void handleClick(View view) {
        if (openGroup != null) {
            openGroup = null;
            sounds.clear();
            bigTitle.setText(R.string.app_name);
            // A full refresh is needed because every row's view type flips once openGroup is null.
            content.getAdapter().notifyDataSetChanged();
        } else {
            dismiss();
        }
    }

    void handleSecondClick(View view) {
        handleClick(view);
    }

    void onListLoaded(List<MaterialListResponse> list) {
        groups.clear();
        // A null list leaves groups empty, so the small title shows 0 and the list has no rows.
        if (list != null) {
            groups.addAll(list);
        }
        smallTitle.setText(String.valueOf(groups.size()));
        content.getAdapter().notifyDataSetChanged();
    }

    /** A group was tapped: a locked one only says so, an open one loads its sounds. */
    void onMaterialItemClicked(MaterialListResponse group, List<MaterialDetailResponse> loaded, boolean unlocked, View view) {
        // openGroup stays unchanged here, so the list keeps showing groups.
        if (!unlocked) {
            level.setLevel(group.getGrade());
            return;
        }
        // Set before the request below, so the reply can be matched against it in
        // onMaterialListLoaded.
        openGroup = group;
        bigTitle.setText(group.getName());
        if (loaded != null && !loaded.isEmpty()) {
            onMaterialListLoaded(group, loaded);
        } else {
            // Empties the list first, so the previous group's sounds are not shown under the new
            // title while the request runs.
            sounds.clear();
            content.getAdapter().notifyDataSetChanged();
            DataClient.getMaterialDetail(group.getId(), FieldControlMaterialCallback.of(this, group), null);
        }
    }

    void onMaterialListLoaded(MaterialListResponse group, List<MaterialDetailResponse> list) {
        // Drops replies for a group that is no longer open, compared by reference. For example,
        // open A, go back, then open B: when A's sounds arrive, openGroup is B, so they are
        // ignored.
        if (group != openGroup) {
            return;
        }
        sounds.clear();
        if (list != null) {
            sounds.addAll(list);
        }
        content.getAdapter().notifyDataSetChanged();
    }

    /**
     * Serves both modes from one RecyclerView, with openGroup deciding which list backs the rows.
     */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // All rows share one view type at a time: 0 for groups and 1 for sounds.
            return openGroup == null ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = viewType == 0 ? new FieldCenterItemView(getContext()) : new FieldContentItemView(getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.itemView instanceof FieldCenterItemView) {
                MaterialListResponse group = groups.get(position);
                // A group opens when the user's grade is at least its grade. Grade 5 opens a
                // grade-5 group, while grade 3 facing a grade-5 group is locked.
                boolean unlocked = userGrade >= group.getGrade();
                ((FieldCenterItemView) holder.itemView).setGroup(group, unlocked,
                        FieldControlMaterialClickListener.of(FieldControlDialog.this, group, null, unlocked));
            } else {
                ((FieldContentItemView) holder.itemView).setSound(sounds.get(position), roomId);
            }
        }

        @Override
        public int getItemCount() {
            // Uses the same test as getItemViewType, so each position always indexes the list
            // matching its row type.
            return openGroup == null ? groups.size() : sounds.size();
        }
    }
}
