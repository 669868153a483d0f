/*
 * Opens the comment panel at once with the default emoji and empty word lists, then asks
 * DataClient for the shortcut words. When they arrive, they are pushed into the panel that is
 * already showing. A failed request leaves the panel as it was first shown.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.ShortCutWord;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ShortcutWordView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the live room's comment panel: the server's ready-made comments and the default emoji.
 */
public class CommentPresenter extends BasePresenter<ShortcutWordView> {

    /**
     * The panel opens on its first tab with the default emoji; the words follow when the server
     * answers.
     */
    public void loadData() {
        final List<EmojiEntity> emojis = new EmojiListPresenter().loadDefault();
        getView().showPanel(new ArrayList<>(), emojis, new ArrayList<>(), 0);
        DataClient.getShortcutWords(this::onWordsLoaded, CommentPresenter::onWordsFailed);
    }

    void onWordsLoaded(List<ShortCutWord> words) {
        // The view may have been detached while the request ran. A null list is skipped, so the
        // empty panel stays as it is.
        if (getView() != null && words != null) {
            getView().updateShortcuts(words);
        }
    }

    static void onWordsFailed(DataClient.Code code, String message, List<ShortCutWord> words) {
    }
}
