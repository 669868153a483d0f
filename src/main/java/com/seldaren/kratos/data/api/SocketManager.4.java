package com.seldaren.kratos.data.api;

import com.google.gson.Gson;
import com.seldaren.kratos.data.api.request.EnterGameBaccaratRequest;
import com.seldaren.kratos.data.api.request.EnterGameHundredRequest;
import com.seldaren.kratos.data.api.request.EnterGameLuckFruitRequest;
import com.seldaren.kratos.data.api.request.EnterGameOdysseyRequest;
import com.seldaren.kratos.data.api.request.EnterGameTenFlightRequest;
import com.seldaren.kratos.data.api.request.FightCloseRequest;
import com.seldaren.kratos.data.api.request.FightCreateRoomRequest;
import com.seldaren.kratos.data.api.request.FightDoubleInfoRequest;
import com.seldaren.kratos.data.api.request.FightReadyRequest;
import com.seldaren.kratos.data.api.request.FightSurrenderRequest;
import com.seldaren.kratos.data.api.request.LiveHundredGameStartRequest;
import com.seldaren.kratos.data.api.request.UploadBaccaratUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.UploadOdysseyUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.UploadTenFlightUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.UploadThreeKindomsUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.UploadUserBetInfoRequest;
import com.seldaren.kratos.data.api.socket.request.AddAssistRequest;
import com.seldaren.kratos.data.api.socket.request.AddPermassistRequest;
import com.seldaren.kratos.data.api.socket.request.AddSeatRequest;
import com.seldaren.kratos.data.api.socket.request.BaijialeBetRequest;
import com.seldaren.kratos.data.api.socket.request.BeginDealRequest;
import com.seldaren.kratos.data.api.socket.request.BetWithAmountRequest;
import com.seldaren.kratos.data.api.socket.request.BlackJackUserDoubleRequest;
import com.seldaren.kratos.data.api.socket.request.BlackJackUserSuspendRequest;
import com.seldaren.kratos.data.api.socket.request.BuyClueRequest;
import com.seldaren.kratos.data.api.socket.request.CancelUnReadStateRequest;
import com.seldaren.kratos.data.api.socket.request.ChatStatusRequest;
import com.seldaren.kratos.data.api.socket.request.ChatUnReadRequest;
import com.seldaren.kratos.data.api.socket.request.DiceBetHisRequest;
import com.seldaren.kratos.data.api.socket.request.DisableViewerPubMessageRequest;
import com.seldaren.kratos.data.api.socket.request.DrawGuessExcerptRequest;
import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;
import com.seldaren.kratos.data.api.socket.request.EnableViewerPubMessageRequest;
import com.seldaren.kratos.data.api.socket.request.EnterGameRequest;
import com.seldaren.kratos.data.api.socket.request.EnterRoomRequest;
import com.seldaren.kratos.data.api.socket.request.FightInvitedHandlerRequest;
import com.seldaren.kratos.data.api.socket.request.FightInvitedUserRequest;
import com.seldaren.kratos.data.api.socket.request.FightSearchUserRequest;
import com.seldaren.kratos.data.api.socket.request.FightSettingRequest;
import com.seldaren.kratos.data.api.socket.request.FinishDrawGuessSubjectRequest;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdBeginDealRequest;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdGamePointData;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdGoldRequest;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdRequest;
import com.seldaren.kratos.data.api.socket.request.GameCallRequest;
import com.seldaren.kratos.data.api.socket.request.GetDrawGuessSubjectRequest;
import com.seldaren.kratos.data.api.socket.request.GroupChatReadRequest;
import com.seldaren.kratos.data.api.socket.request.KickSeatUserRequest;
import com.seldaren.kratos.data.api.socket.request.KickUserFromRoomRequest;
import com.seldaren.kratos.data.api.socket.request.ListRedEnvRequest;
import com.seldaren.kratos.data.api.socket.request.PlayerChangePushUriSussRequest;
import com.seldaren.kratos.data.api.socket.request.PlayerPhoneCallingStateRequest;
import com.seldaren.kratos.data.api.socket.request.PostDrawGuessSubjectImageRequest;
import com.seldaren.kratos.data.api.socket.request.PresentGiftRequest;
import com.seldaren.kratos.data.api.socket.request.PublicAnswerRequest;
import com.seldaren.kratos.data.api.socket.request.QueryLiveAccountRequest;
import com.seldaren.kratos.data.api.socket.request.RaiseRequest;
import com.seldaren.kratos.data.api.socket.request.RemoveAssistRequest;
import com.seldaren.kratos.data.api.socket.request.RemovePermassistRequest;
import com.seldaren.kratos.data.api.socket.request.RepeatPresentEndReqest;
import com.seldaren.kratos.data.api.socket.request.ResetTimeRequest;
import com.seldaren.kratos.data.api.socket.request.RussianBetRequest;
import com.seldaren.kratos.data.api.socket.request.SendRedPacketRequest;
import com.seldaren.kratos.data.api.socket.request.SnatchRedEnvRequest;
import com.seldaren.kratos.data.api.socket.request.StopGameRequest;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.LogUtil2;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import java.util.ArrayList;
import java.util.List;
import okhttp3.RequestBody;
import okhttp3.ws.WebSocket;

/**
 * Sends client requests over the WebSocket. Each send method serializes its request object with
 * the shared Gson and passes the JSON text to sendBody as a WebSocket.TEXT body. Only enterRoom
 * checks webSocket for null; the other methods call sendBody without checking it first.
 */
public class SocketManager implements Runnable {
    private static final long HEARTBEAT_INTERVAL = 5000;
    private static final long PING_INTERVAL = 5000;
    private static final int FIRST_EVENT_CODE = 1001;
    private static final int SECOND_EVENT_CODE = 1003;
    /**
     * Package-private, not private. enterRoom reads it to decide whether to send at all, so
     * leaving it null turns enterRoom into a no-op.
     */
    WebSocket webSocket;
    private boolean connected = false;
    /**
     * volatile, so a write from one thread is visible to other threads without locking.
     */
    private volatile boolean forceOffline = false;
    /**
     * Static, so one dialog reference is shared by every SocketManager instance rather than held
     * per connection.
     */
    private static AppDialog dialog;
    /**
     * Static like the dialog it tracks, so the flag is shared across instances.
     */
    private static boolean dialogShown = false;
    /**
     * Public, static and mutable: any class can flip it, and all instances see the same value.
     */
    public static boolean isAppActive = false;
    /**
     * One Gson from JsonUtil serializes every outgoing request, so its settings decide the wire
     * format for all messages.
     */
    private Gson gson = JsonUtil.getGson();

    /**
     * 俄罗死亡押注
     */
    public void sendRussianBet(RussianBetRequest request) {
        // The request is serialized twice, once for the log and once for the body. The two strings
        // match only if the request is not changed between the calls.
        LogUtil2.debug("betBlackJack content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendBaijialeBet(BaijialeBetRequest request) {
        LogUtil2.debug("baijiale content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendFlappyBird(FlappyBirdRequest request) {
        LogUtil2.debug("flappyBird content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendRaise(RaiseRequest request) {
        LogUtil2.debug("texasHoldem content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void queryGameAccount(String roomId) {
        LogUtil2.info("queryGameAccount content:" + gson.toJson(new QueryLiveAccountRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new QueryLiveAccountRequest(roomId))));
    }

    public void getDiceBetHistory(String roomId) {
        LogUtil2.debug("getDiceBetHis content:" + gson.toJson(new DiceBetHisRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new DiceBetHisRequest(roomId))));
    }

    /**
     * The constructor takes receiverId first, not giftId. Keep this order if either signature
     * changes. pageIndex and shopId are boxed and may be null.
     */
    public void sendPresentGift(int giftId, int count, String receiverId, int multiple, Integer pageIndex, Integer shopId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PresentGiftRequest(receiverId, giftId, count, multiple, pageIndex, shopId))));
    }

    public void sendRepeatPresentEnd(int giftId, String receiverId, int count) {
        LogUtil2.debug("repeatPresentEnd content:" + gson.toJson(new RepeatPresentEndReqest(receiverId, giftId, count)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new RepeatPresentEndReqest(receiverId, giftId, count))));
    }

    public void kickSeatUser(int seatNumber, String userId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new KickSeatUserRequest(seatNumber, userId))));
    }

    /**
     * The "sendredenv" action name is passed inside the request body itself. The amounts are
     * passed through unchanged: allMoney as an int, value and amount as strings.
     */
    public void sendRedEnvelope(String roomId, int allMoney, String type, String value, String amount) {
        String s = gson.toJson(new SendRedPacketRequest("sendredenv", roomId, allMoney, type, value, amount));
        this.sendBody(RequestBody.create(WebSocket.TEXT, s));
        // Logged after sending, so a failure inside sendBody would prevent this line from running.
        LogUtil2.debug("sendredenv=" + s);
    }

    /**
     * Carries the "snatchredenv" action name plus the room and envelope ids.
     */
    public void snatchRedEnvelope(String roomId, String envId) {
        String s = gson.toJson(new SnatchRedEnvRequest("snatchredenv", roomId, envId));
        this.sendBody(RequestBody.create(WebSocket.TEXT, s));
        LogUtil2.debug("sendredenv=" + s);
    }

    /**
     * Paging values are passed as given. No range check is made here on pageNum or pageSize.
     */
    public void listRedEnvelopes(String roomId, String receiverId, int pageNum, int pageSize) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new ListRedEnvRequest("listredenv", roomId, receiverId, pageNum, pageSize))));
    }

    public void kickUserFromRoom(int userId, String roomId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new KickUserFromRoomRequest(userId, roomId))));
    }

    public void disableViewerPubMessage(int userId, String roomId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new DisableViewerPubMessageRequest(userId, roomId))));
    }

    public void enableViewerPubMessage(int userId, String roomId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new EnableViewerPubMessageRequest(userId, roomId))));
    }

    public void cancelUnReadState(int id) {
        LogUtil2.debug("cancelUnReadState content:" + gson.toJson(new CancelUnReadStateRequest(id)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new CancelUnReadStateRequest(id))));
    }

    public void getUnReadChat(int id) {
        LogUtil2.debug("getUnReadChat content:" + gson.toJson(new ChatUnReadRequest(id)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new ChatUnReadRequest(id))));
    }

    /**
     * Set by enterRoom from its inRoom argument, and only when webSocket is non-null.
     */
    private boolean inRoom;
    /**
     * Milliseconds. Written only by an enterRoom call with inRoom true, so a call with inRoom
     * false keeps the previous value.
     */
    private long customIntervalMs;
    /**
     * The room id from the last enterRoom call that found a non-null webSocket.
     */
    private String roomId;

    /**
     * When webSocket is null, nothing happens: no state is stored and no request is sent.
     */
    public void enterRoom(String roomId, boolean isChatroom, boolean inRoom, String head, String name, int customIntervalS) {
        if (webSocket != null) {
            this.inRoom = inRoom;
            // The interval is refreshed only when entering as inRoom. Otherwise the earlier
            // interval stays in place.
            if (inRoom) {
                // This is int multiplication, widened to long only afterwards. For example, 30 s
                // gives 30000 ms. Results stay correct up to 2,147,483 s.
                customIntervalMs = customIntervalS * 1000;
            }
            this.roomId = roomId;
            // A chatroom sends the value 1. A non-chatroom sends null rather than 0.
            LogUtil2.debug("enterRoom enterRoom:" + gson.toJson(new EnterRoomRequest(roomId, isChatroom ? Integer.valueOf(1) : null, head, name)));
            this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new EnterRoomRequest(roomId, isChatroom ? Integer.valueOf(1) : null, head, name))));
        }
    }

    /**
     * The enter-game variants differ only in request type. Each one is serialized and sent as
     * given, with no logging.
     */
    public void enterGame(EnterGameRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void enterGameHundred(EnterGameHundredRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void enterGameLuckFruit(EnterGameLuckFruitRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void enterGameBaccarat(EnterGameBaccaratRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }


    public void startLiveHundredGame(LiveHundredGameStartRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void enterGameTenFlight(EnterGameTenFlightRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void enterGameOdyssey(EnterGameOdysseyRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    /**
     * The bet upload variants below pass each game's request object through unchanged.
     */
    public void uploadBaccaratBetInfo(UploadBaccaratUserBetInfoRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void uploadUserBetInfo(UploadUserBetInfoRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void uploadTenFlightBetInfo(UploadTenFlightUserBetInfoRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void uploadThreeKingdomsBetInfo(UploadThreeKindomsUserBetInfoRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void uploadOdysseyBetInfo(UploadOdysseyUserBetInfoRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendFightDoubleInfo(FightDoubleInfoRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void closeFight(FightCloseRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    /**
     * The caller supplies the timestamp; this method does not read the clock.
     */
    public void setFightSetting(String senderId, int state, long timestamp) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new FightSettingRequest(senderId, state, timestamp))));
    }

    public void searchFightUser(String senderId, String keyword) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new FightSearchUserRequest(senderId, keyword))));
    }

    public void inviteFightUser(String senderId, long timestamp) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new FightInvitedUserRequest(senderId, timestamp))));
    }

    /**
     * sourceID and timeout are forwarded as-is in the FightInvitedHandlerRequest.
     */
    public void handleFightInvite(int userId, String senderId, String senderExtra, int timeout, int sourceID) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new FightInvitedHandlerRequest(userId, senderId, senderExtra, timeout, sourceID))));
    }

    public void createFightRoom(FightCreateRoomRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void surrenderFight(FightSurrenderRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendFightReady(FightReadyRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    /**
     * Same serialize-twice pattern as the other logged sends: one string for the log, one for the
     * body.
     */
    public void beginDeal(String roomId, boolean isInit) {
        LogUtil2.debug("beginDeal content:" + gson.toJson(new BeginDealRequest(roomId, isInit)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BeginDealRequest(roomId, isInit))));
    }

    /**
     * Builds the point data from the current screen width and sends it with a final argument of 0.
     */
    public void beginFlappyBirdDeal(String roomId, boolean isInit) {
        List<Integer> list = new ArrayList<Integer>();
        // Integer division, so the first point is one sixth of the width rounded down. For
        // example, a width of 1080 gives 180.
        list.add(ScreenUtil.getScreenWidth() / 6);
        // Multiplied before dividing, so 5/6 is not truncated to 0 first. For example, 1080 * 5 /
        // 6 = 900, and 1081 gives 5405 / 6 = 900.
        list.add(ScreenUtil.getScreenWidth() * 5 / 6);
        // getScreenWidth is called three times. All three values must agree for the two points to
        // sit inside the reported width.
        FlappyBirdGamePointData data = new FlappyBirdGamePointData(ScreenUtil.getScreenWidth(), list);
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new FlappyBirdBeginDealRequest(roomId, isInit, data, 0))));
    }

    public void sendFlappyBirdBeginDeal(FlappyBirdBeginDealRequest request) {
        LogUtil2.debug("flappyBirdBeginDeal content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendFlappyBirdGold(FlappyBirdGoldRequest request) {
        LogUtil2.debug("flappyBirdGold content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendInputStatus(boolean open, int rid, int uid) {
        // The open flag goes on the wire as 1 or 0 under the "chatstatus" action.
        LogUtil2.debug("sendInputStatus:" + gson.toJson(new ChatStatusRequest("chatstatus", open ? 1 : 0, rid, uid)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new ChatStatusRequest("chatstatus", open ? 1 : 0, rid, uid))));
    }

    public void blackJackUserCall(String senderId) {
        // Blackjack call reuses GameCallRequest with the amount fixed at 0. Texas Hold'em passes a
        // real amount through the same request type.
        LogUtil2.debug("blackJackUserCall content:" + gson.toJson(new GameCallRequest(senderId, 0)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new GameCallRequest(senderId, 0))));
    }

    public void sendBetWithAmount(String roomId, String senderId, double latitude) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BetWithAmountRequest(roomId, senderId, latitude))));
    }

    /**
     * The amount is sent unchanged, and no range check is made here.
     */
    public void texasHoldemUserCall(String senderId, int amount) {
        LogUtil2.debug("texasHoldemUserCall content:" + gson.toJson(new GameCallRequest(senderId, amount)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new GameCallRequest(senderId, amount))));
    }

    public void groupChatRead(int status, int receiverId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new GroupChatReadRequest(status, receiverId))));
    }

    public void blackJackUserDouble(String senderId) {
        LogUtil2.debug("blackJackUserDouble content:" + gson.toJson(new BlackJackUserDoubleRequest(senderId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BlackJackUserDoubleRequest(senderId))));
    }

    public void blackJackUserSuspend(String senderId) {
        LogUtil2.debug("blackJackUserSuspend content:" + gson.toJson(new BlackJackUserSuspendRequest(senderId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BlackJackUserSuspendRequest(senderId))));
    }

    public void stopGame(String roomId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new StopGameRequest(roomId))));
    }

    public void addSeat(String senderId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new AddSeatRequest(senderId))));
    }

    public void playerPhoneOffHookState(String roomId) {
        LogUtil2.info("playerPhoneOffHookState content:" + gson.toJson(new PlayerPhoneCallingStateRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PlayerPhoneCallingStateRequest(roomId))));
    }

    public void getDrawGuessSubject(String roomId) {
        LogUtil2.info("getDrawGuessSubject content:" + gson.toJson(new GetDrawGuessSubjectRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new GetDrawGuessSubjectRequest(roomId))));
    }

    public void finishDrawGuessSubject(String roomId) {
        LogUtil2.info("finishDrawGuessSubject content:" + gson.toJson(new FinishDrawGuessSubjectRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new FinishDrawGuessSubjectRequest(roomId))));
    }

    public void postDrawGuessImage(String roomId, String imageUrl) {
        LogUtil2.info("postDrawGuessImage content:" + gson.toJson(new PostDrawGuessSubjectImageRequest(roomId, imageUrl)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PostDrawGuessSubjectImageRequest(roomId, imageUrl))));
    }

    public void resetDrawGuessTime(String roomId) {
        LogUtil2.info("resetDrawGuessTime content:" + gson.toJson(new ResetTimeRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new ResetTimeRequest(roomId))));
    }

    public void buyDrawGuessClue(String subjectId) {
        LogUtil2.info("drawGuessBuyClue content:" + gson.toJson(new BuyClueRequest(subjectId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BuyClueRequest(subjectId))));
    }

    public void postDrawGuessPoint(String roomId, List<DrawGuessPoint> list) {
        LogUtil2.debug("postDrawGuessPoint content:" + gson.toJson(new DrawGuessExcerptRequest(roomId, list)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new DrawGuessExcerptRequest(roomId, list))));
    }

    public void changePlayerPushUrlSuccess(String roomID, long timestamp) {
        LogUtil2.debug("playerChangePushUrlSuss content:" + gson.toJson(new PlayerChangePushUriSussRequest(roomID, timestamp)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PlayerChangePushUriSussRequest(roomID, timestamp))));
    }

    public void publicDrawGuessAnswer(String subjectId) {
        LogUtil2.info("publicDrawGuessAnswer content:" + gson.toJson(new PublicAnswerRequest(subjectId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PublicAnswerRequest(subjectId))));
    }

    public void addAssist(String receiverId, int count) {
        LogUtil2.debug("addAssist content:" + gson.toJson(new AddAssistRequest(receiverId, count)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new AddAssistRequest(receiverId, count))));
    }

    public void removeAssist(String receiverId, int count) {
        LogUtil2.info("removeAssist content:" + gson.toJson(new RemoveAssistRequest(receiverId, count)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new RemoveAssistRequest(receiverId, count))));
    }

    public void addPermAssist(int receiverId) {
        // Serialized once and reused, so the logged text is exactly what is sent.
        String content = gson.toJson(new AddPermassistRequest(receiverId));
        LogUtil2.debug("addMusclemen content:" + content);
        this.sendBody(RequestBody.create(WebSocket.TEXT, content));
    }

    public void removePermAssist(int receiverId) {
        // Serialized once and reused, so the logged text matches the sent body byte for byte.
        String content = gson.toJson(new RemovePermassistRequest(receiverId));
        LogUtil2.debug("removeMusclemen content:" + content);
        this.sendBody(RequestBody.create(WebSocket.TEXT, content));
    }

}
