/*
 * Shows emojis of one EmojiType together with the current packet id. Only showEmojiList adds an
 * EmojiListPresenter.EmojiShowType; showEmojis has none. Errors come as a DataClient.Code, not as
 * text.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.EmojiType;
import com.seldaren.kratos.presenter.EmojiListPresenter;
import java.util.List;

public interface EmojiListView extends BaseView {
    void onFinish();

    void showEmojiList(EmojiType emojiType, List<EmojiEntity> emojis, EmojiListPresenter.EmojiShowType showType, int currentPacketId);

    void showEmojis(EmojiType emojiType, List<EmojiEntity> emojis, int currentPacketId);

    void showErrorCode(DataClient.Code code);

}
