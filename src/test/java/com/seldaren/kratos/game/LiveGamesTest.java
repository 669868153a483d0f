/*
 * Plays each live game end to end as a viewer: GameRoom.watch joins a room whose owner runs the
 * given game code, and the tests check which fragment the game panel shows. They then drive a
 * round through seats, bet dialogs or bet areas and compare the coins shown with those StubServer
 * settled. The helpers split the flow: opens checks the fragment and the enter-room frame, sit and
 * tapBet bring a seat game to its bet, settles matches the result dialog with the store, and
 * twoBetsSettle runs the table games. room.frames() lists the socket message types the client sent
 * and is used to prove that requests went out. The viewer's balance is assumed to start at 5000
 * coins.
 */
package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.socket.MessageType;
import com.seldaren.kratos.game.baccarat.LiveBaccaratGameFragment;
import com.seldaren.kratos.game.happyBull.LiveHappyBullGameFragment;
import com.seldaren.kratos.game.hundredBull.LiveHundredBullGameFragment;
import com.seldaren.kratos.game.luckFruit.LiveMegabucksGameFragment;
import com.seldaren.kratos.game.odyssey.LiveOdysseyGameFragment;
import com.seldaren.kratos.game.tenflight.LiveTenFlightGameFragment;
import com.seldaren.kratos.game.threekingdoms.LiveThreeKingdomsGameFragment;
import com.seldaren.kratos.view.customview.customDialog.GameResultCenterDialog;
import com.seldaren.kratos.view.customview.customDialog.HappyBullBetDialog;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.customview.game.dice.DiceBetDialog;
import com.seldaren.kratos.view.customview.game.dice.RussianBetDialog;
import com.seldaren.kratos.view.fragment.LiveBetGamePluginFragment;
import com.seldaren.kratos.view.fragment.LiveGameFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.function.IntFunction;

import stubserver.StubServer;

/**
 * Live games (jobs 33-45): a viewer opens a room whose owner plays a game; the room's state on the
 * socket opens that game's fragment in the room's game panel (LiveFragment, LiveGameFragmentFactory).
 * In the seat games the viewer sits, stakes, and the server stand-in plays the round to its result;
 * the round-table games (jobs 40-45) play a round against the server stand-in's table.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGamesTest {

    @After
    public void leaveTheRoom() {
        // This runs after every test, failed ones included, so the room joined by watch does not
        // carry into the next test.
        GameRoom.leave();
    }

    private static GameRoom opens(GameType game, Class<? extends Fragment> screen) {
        GameRoom room = GameRoom.watch(game.getCode());
        Fragment shown = room.game();
        // The failure message names the game when the room opened no fragment at all.
        assertNotNull(game + " opened nothing", shown);
        assertEquals(screen, shown.getClass());
        assertTrue(shown.getView().isShown());
        // The ENTER_ROOM content string is the frame type expected among the frames the client
        // sent on joining.
        assertTrue(room.frames().contains(MessageType.ENTER_ROOM.getContent()));
        return room;
    }

    /** The viewer taps the first empty seat of the game's seat row, and the seat shows them. */
    private static void sit(GameRoom room) {
        RecyclerView seats = room.game().getView().findViewById(R.id.seat_recyclerview);
        // Child 0 is taken as the empty seat, which holds only because the viewer is the first to
        // sit.
        seats.getChildAt(0).performClick();
        AppRun.settle(500);
        // The seat's content view showing confirms that the sit request took effect.
        assertTrue(seats.getChildAt(0).findViewById(R.id.seat_content).isShown());
    }

    /** The viewer taps the game's bet button once it shows; the dialog it opens, if any. */
    private static Dialog tapBet(GameRoom room) {
        View bet = room.game().getView().findViewById(R.id.bet_image_view);
        // The bet button appears only when the round reaches betting, so it is polled for up to 5
        // s.
        assertTrue("the bet button shows", AppRun.await(bet::isShown, 5000));
        bet.performClick();
        AppRun.settle(300);
        // This returns the latest dialog even if the tap opened none, so callers check the
        // dialog's type.
        return ShadowDialog.getLatestDialog();
    }

    /** The round ends in the result dialog: the coins it shows the viewer are what their balance moved by. */
    private static void settles(GameRoom room) {
        // The round is given up to 20 s to play out to its result dialog.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof GameResultCenterDialog, 20000));
        TextView coins = ShadowDialog.getLatestDialog().findViewById(R.id.game_result_coins);
        // The dialog shows a signed net that Integer.parseInt accepts with a leading "+": "-10"
        // expects 4990 in the store, and "+20" expects 5020.
        assertEquals(5000 + Integer.parseInt(coins.getText().toString()), StubServer.store().coins(room.me));
    }

    @Test
    public void diceRoundSettlesTheViewersBet() {
        GameRoom room = opens(GameType.DICE, LiveGameFragment.class);
        sit(room);
        Dialog bet = tapBet(room);
        assertTrue(bet instanceof DiceBetDialog && bet.isShowing());
        // The dialog shows the allowed stake range of 10 to 1000.
        assertTrue(AppRun.shown(bet.getWindow().getDecorView()).contains("10 - 1000"));
        GameRoom.withText(bet.getWindow().getDecorView(), bet.getContext().getString(R.string.betting)).performClick();
        AppRun.settle(500);
        // Confirming without changing the stake debits 10, the low end of the range, taking 5000
        // to 4990 before the round settles.
        assertEquals(4990, StubServer.store().coins(room.me));
        // containsAll ignores order, so this proves only that each of the three frame types was
        // sent at least once.
        assertTrue(room.frames().containsAll(List.of("add", "betting", "bet")));
        settles(room);
    }

    @Test
    public void gameTheOwnerStartsOpensForTheViewer() throws Exception {
        // NO_GAME opens no fragment, and ownerStarts then switches the running room to a game
        // without the viewer joining again.
        GameRoom room = GameRoom.watch(GameType.NO_GAME.getCode());
        assertEquals(null, room.game());
        room.ownerStarts(GameType.DICE);
        assertEquals(LiveGameFragment.class, room.game().getClass());
        assertTrue(room.game().getView().isShown());
    }

    @Test
    public void seatBaccaratTheOwnerStartsOpensForTheViewer() throws Exception {
        GameRoom room = GameRoom.watch(GameType.NO_GAME.getCode());
        room.ownerStarts(GameType.BAIJIALE);
        // Seat baccarat uses the generic bet plugin fragment, while HUNDRED_BAIJIALE opens
        // LiveBaccaratGameFragment.
        assertEquals(LiveBetGamePluginFragment.class, room.game().getClass());
    }

    @Test
    public void tenFlightTheOwnerStartsOpensForTheViewer() throws Exception {
        GameRoom room = GameRoom.watch(GameType.NO_GAME.getCode());
        room.ownerStarts(GameType.TEN_FLIGHT);
        assertEquals(LiveTenFlightGameFragment.class, room.game().getClass());
        // The ten-flight panel lays out six bet areas in its select list.
        assertEquals(6, ((RecyclerView) room.game().getView().findViewById(R.id.select_recyclerview)).getChildCount());
    }

    /** A balance of ten thousand coins or more shows in 万, cut to two decimals: after a bet 12900 reads 1.29万. */
    @Test
    public void tenFlightBalanceInTheTensOfThousandsShowsInWan() throws Exception {
        GameRoom room = GameRoom.watch(GameType.NO_GAME.getCode());
        room.ownerStarts(GameType.TEN_FLIGHT);
        // credit is passed 13000 minus the current coins, so the balance becomes exactly 13000
        // whatever it was before.
        StubServer.store().credit(room.me, 0, 13000 - StubServer.store().coins(room.me));
        AppRun.settle(1500);
        ((RecyclerView) room.game().getView().findViewById(R.id.select_recyclerview)).getChildAt(0).performClick();
        TextView balance = room.game().getView().findViewById(R.id.tv_user_coins);
        // This await is not asserted, so that the assertEquals below reports the actual text if it
        // never matches.
        AppRun.await(() -> "1.29万".contentEquals(balance.getText()), 5000);
        assertEquals("1.29万", balance.getText().toString());
    }

    @Test
    public void drawingTheOwnerPostsShowsToTheViewer() throws Exception {
        GameRoom room = GameRoom.watch(GameType.DRAW_GUESS.getCode());
        // The draw-guess popup belongs to the activity rather than to a game fragment, and it
        // starts hidden.
        View drawing = room.activity.findViewById(R.id.viewer_draw_guess_popup);
        assertFalse(drawing.isShown());
        // The owner's own socket sends a raw duudleimage frame naming this room and an image file
        // on the stub host.
        Owner.online(room.owner).send("{\"t\":\"duudleimage\",\"rid\":\"" + room.roomId
                + "\",\"image\":\"https://" + StubServer.host() + "files/drawing.png\"}");
        AppRun.settle(1500);
        assertTrue(drawing.isShown());
    }

    @Test
    public void blackjackPlayerStandsOnTheirTurnAndTheRoundSettles() {
        GameRoom room = opens(GameType.BLACK_JACK, LiveGameFragment.class);
        sit(room);
        tapBet(room);
        // After the bet, the blackjack moves arrive as a list AlertDialog, polled for up to 10 s
        // until the latest dialog has a list view.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null, 10000));
        ListView moves = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 2 is checked to be the stand label before it is clicked, so a change in item order
        // fails here instead of playing another move.
        assertEquals(moves.getContext().getString(R.string.black_jack_suspend), moves.getAdapter().getItem(2));
        moves.performItemClick(null, 2, 2);
        settles(room);
        assertTrue(room.frames().containsAll(List.of("add", "begindeal", "suspend")));
    }

    @Test
    public void russianRouletteWheelStopsAndTheRoundSettles() {
        GameRoom room = opens(GameType.RUSSIAN_ROULETTE, LiveGameFragment.class);
        sit(room);
        Dialog bet = tapBet(room);
        assertTrue(bet instanceof RussianBetDialog);
        GameRoom.withText(bet.getWindow().getDecorView(), bet.getContext().getString(R.string.betting)).performClick();
        settles(room);
    }

    @Test
    public void texasHoldemCallReachesTheServer() {
        GameRoom room = GameRoom.watch(GameType.TEXAS_HOLDEM.getCode());
        assertEquals(null, room.game());
        // Texas hold'em opens no fragment here, so a call of 100 is sent straight through
        // SocketManager and checked only among the sent frames.
        SocketManager.getInstance().texasHoldemUserCall(room.roomId, 100);
        AppRun.settle(500);
        assertTrue(room.frames().toString(), room.frames().contains(MessageType.GAME_CALL.getContent()));
    }

    @Test
    public void seatBaccaratRoundSettlesTheViewersBet() {
        GameRoom room = opens(GameType.BAIJIALE, LiveBetGamePluginFragment.class);
        sit(room);
        Dialog bet = tapBet(room);
        assertTrue(bet instanceof HappyBullBetDialog);
        // The stake is chosen with bet_normal and then committed with bet_button.
        bet.findViewById(R.id.bet_normal).performClick();
        bet.findViewById(R.id.bet_button).performClick();
        settles(room);
    }

    @Test
    public void happyBullRoundSettlesTheViewersBetAndMultiple() {
        GameRoom room = opens(GameType.HAPPY_BULL, LiveHappyBullGameFragment.class);
        sit(room);
        Dialog bet = tapBet(room);
        bet.findViewById(R.id.bet_normal).performClick();
        bet.findViewById(R.id.bet_button).performClick();
        // After the bets, the owner_add_card view offers multiples, and the viewer picks the
        // two-times choice before the round settles.
        View choices = room.game().getView().findViewById(R.id.owner_add_card);
        assertTrue(AppRun.await(choices::isShown, 10000));
        GameRoom.withText(choices, choices.getContext().getString(R.string.two_multiple)).performClick();
        settles(room);
    }

    @Test
    public void hundredBullRoundSettlesTwoBets() {
        GameRoom room = opens(GameType.HUNDRED_BULL, LiveHundredBullGameFragment.class);
        // The hundred-bull bet areas are the children of seat_select_recyclerview, and each stake
        // sends a hunderedBeefBet frame.
        twoBetsSettle(room, "hunderedBeefBet", i -> ((RecyclerView) room.game().getView()
                .findViewById(R.id.seat_select_recyclerview)).getChildAt(i));
    }

    @Test
    public void hundredBullBankerListKeepsWhoAsked() {
        GameRoom room = opens(GameType.HUNDRED_BULL, LiveHundredBullGameFragment.class);
        // credit adds 10000 to the balance, as in the ten-flight test, before the viewer applies
        // to be banker.
        StubServer.store().credit(room.me, 0, 10000);
        room.game().getView().findViewById(R.id.rl_owner_bg).performClick();
        AppRun.settle(1000);
        Dialog bankers = ShadowDialog.getLatestDialog();
        RecyclerView list = bankers.findViewById(R.id.rcv_banker_list);
        // The banker list is empty before the application and must hold one entry after it, with a
        // hundredBeefBank frame sent.
        assertEquals(0, list.getAdapter().getItemCount());
        bankers.findViewById(R.id.tv_apply_to_banker).performClick();
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertTrue(room.frames().contains("hundredBeefBank"));
    }

    @Test
    public void luckyFruitSpinPaysTheFruitItStopsOn() {
        GameRoom room = opens(GameType.LUCK_FRUIT, LiveMegabucksGameFragment.class);
        View panel = room.game().getView();
        ViewGroup fruits = panel.findViewById(R.id.menu_bet_item_layout);
        fruits.getChildAt(1).performClick();
        fruits.getChildAt(3).performClick();
        panel.findViewById(R.id.start_game).performClick();
        // The balance leaving 5000 shows that the spin's stakes were taken.
        assertTrue(AppRun.await(() -> StubServer.store().coins(room.me) != 5000, 10000));
        // The 15 s settle lets the spin stop and pay out before the balance is read.
        AppRun.settle(15000);
        // Two fruits at 100 each leave 4800 after the stakes, so anything above that is the win: a
        // store balance of 5300 means 500 won.
        long won = StubServer.store().coins(room.me) - 4800;
        TextView balance = panel.findViewById(R.id.tv_user_coins);
        // Only a winning spin shows a win count; it must equal the win, and start is tapped once
        // more before the balance is compared.
        if (won > 0) {
            assertEquals(String.valueOf(won), ((TextView) panel.findViewById(R.id.tv_win_coins_count)).getText().toString());
            panel.findViewById(R.id.start_game).performClick();
            AppRun.settle(1500);
        }
        assertEquals(DecimalUtils.formatWan(StubServer.store().coins(room.me)), balance.getText().toString());
    }

    @Test
    public void tenFlightRoundSettlesTwoBets() {
        GameRoom room = opens(GameType.TEN_FLIGHT, LiveTenFlightGameFragment.class);
        twoBetsSettle(room, "pinshiBet", i -> ((RecyclerView) room.game().getView()
                .findViewById(R.id.select_recyclerview)).getChildAt(i));
    }

    /** After the round the table's banker button opens the banker's card: the owner, who holds the bank. */
    @Test
    public void hundredBaccaratRoundSettlesTwoBetsAndTheBankerButtonShowsTheBanker() {
        GameRoom room = opens(GameType.HUNDRED_BAIJIALE, LiveBaccaratGameFragment.class);
        // The first tap stakes on bxv_xian and the second on bmv_he, which are the table's fixed
        // bet views rather than a list.
        twoBetsSettle(room, "baccaratBet", i -> room.game().getView().findViewById(i == 0 ? R.id.bxv_xian : R.id.bmv_he));
        room.game().getView().findViewById(R.id.apply_for_owner).performClick();
        AppRun.settle(1500);
        // The banker dialog must show the owner, whose shown name contains "Anchor".
        assertTrue(AppRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Anchor"));
    }

    @Test
    public void threeKingdomsRoundSettlesTwoBets() {
        GameRoom room = opens(GameType.THREE_KINGDOMS, LiveThreeKingdomsGameFragment.class);
        twoBetsSettle(room, "sanguoBet", i -> ((RecyclerView) room.game().getView()
                .findViewById(R.id.select_recyclerview)).getChildAt(i));
    }

    @Test
    public void odysseyRoundSettlesTwoBets() {
        GameRoom room = opens(GameType.ODYSSEY, LiveOdysseyGameFragment.class);
        twoBetsSettle(room, "game18Bet", i -> ((RecyclerView) room.game().getView()
                .findViewById(R.id.select_recyclerview)).getChildAt(i));
    }

    /**
     * The round begins as the viewer enters: two taps on bet areas stake the default chip (100)
     * each; the deal shows the viewer's net and balance as the server settled them, and the
     * room's history button lists the round.
     */
    private static void twoBetsSettle(GameRoom room, String betFrame, IntFunction<View> area) {
        // The round starts as the viewer enters, and the 1500 ms settle lets it reach betting
        // before the taps.
        AppRun.settle(1500);
        area.apply(0).performClick();
        AppRun.settle(300);
        area.apply(1).performClick();
        AppRun.settle(500);
        // Collections.frequency counts repeats, so each tap must send exactly one bet frame of the
        // game's type.
        assertEquals(2, Collections.frequency(room.frames(), betFrame));
        // Each tap stakes the default chip of 100, so 5000 becomes 4800.
        assertEquals(4800, StubServer.store().coins(room.me));
        View panel = room.game().getView();
        TextView change = panel.findViewById(R.id.tv_self_change_num);
        // The panel's change text is polled for up to 40 s until it ends in a sign and digits,
        // such as "+300" or "-200".
        assertTrue(AppRun.await(() -> change.getText().toString().matches(".*[-+]\\d+"), 40000));
        long net = StubServer.store().coins(room.me) - 5000;
        // Only non-negative nets get an explicit "+": a store balance of 4700 gives a net of -300
        // and the text must end "-300", while 5000 gives "+0".
        assertTrue(change.getText() + " for " + net, change.getText().toString().endsWith((net >= 0 ? "+" : "") + net));
        // The table games format the balance with formatCountDown, while lucky fruit uses
        // formatWan.
        assertEquals(DecimalUtils.formatCountDown(5000 + net), ((TextView) panel.findViewById(R.id.tv_user_coins)).getText().toString());
        room.activity.findViewById(R.id.iv_hundred_bet_history).performClick();
        // The history dialog opens from the activity's history button and must list exactly the
        // one round just played.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.history_recrod_recyclerView) != null, 10000));
        AppRun.settle(300);
        RecyclerView rounds = ShadowDialog.getLatestDialog().findViewById(R.id.history_recrod_recyclerView);
        assertEquals(1, rounds.getAdapter().getItemCount());
        assertTrue(rounds.getChildAt(0).isShown());
    }
}
