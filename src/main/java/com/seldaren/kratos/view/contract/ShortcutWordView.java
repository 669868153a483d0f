/*
 * Contract for a quick-reply panel. showPanel opens it with shortcut words, emojis, history and
 * the starting tab, and later calls update the shortcuts, add a word or show an emoji.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.ShortCutWord;

import java.util.List;

public interface ShortcutWordView extends BaseView {

    Context getContext();

    void updateShortcuts(List<ShortCutWord> shortCutWords);

    void showShortcuts(List<ShortCutWord> shortCutWords);

    void showPanel(List<ShortCutWord> shortCutWords, List<EmojiEntity> emojiEntityList, List<ShortCutWord> history, int currentTab);

    void addWord(String text);

    void showEmoji(EmojiEntity emojiEntity);

}
