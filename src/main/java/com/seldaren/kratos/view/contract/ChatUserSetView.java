/*
 * Shows one user's chat settings. Each loaded value (relation, blacklist, Dnd, remind) comes
 * through its own callback. Relation is an int on load but a RelationType in updateRelation.
 * setUserDetailInfo requires a non-null UserDetailInfo.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;
import android.support.annotation.NonNull;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

public interface ChatUserSetView extends BaseView {
    void closePage();

    void onBlacklistLoaded(int relation);

    void onDndLoaded(boolean dnd);

    void onRelationLoaded(int relation);

    void onRemindChanged(boolean remind);

    void setUserDetailInfo(@NonNull UserDetailInfo userDetailInfo);

    void updateRelation(RelationType relationType);

    Context getContext();

}
