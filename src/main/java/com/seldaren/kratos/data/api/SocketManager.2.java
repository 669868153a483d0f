package com.seldaren.kratos.data.api;
import com.google.gson.Gson;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.AroundBroadcastResponse;
import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;
import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;
import com.seldaren.kratos.data.api.response.EnterGameLuckFruitResponse;
import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;
import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;
import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;
import com.seldaren.kratos.data.api.response.FightAccountResponse;
import com.seldaren.kratos.data.api.response.FightBeInvitedUserResponse;
import com.seldaren.kratos.data.api.response.FightCardDealInfo;
import com.seldaren.kratos.data.api.response.FightCloseResponse;
import com.seldaren.kratos.data.api.response.FightCreateRoomResponse;
import com.seldaren.kratos.data.api.response.FightDoubleInfoResponse;
import com.seldaren.kratos.data.api.response.FightInvitedResultResponse;
import com.seldaren.kratos.data.api.response.FightReadyResponse;
import com.seldaren.kratos.data.api.response.FightSearchUserResponse;
import com.seldaren.kratos.data.api.response.FightSendInviteReturnResponse;
import com.seldaren.kratos.data.api.response.FightSettingIDResponse;
import com.seldaren.kratos.data.api.response.FightSurrenderResponse;
import com.seldaren.kratos.data.api.response.FloatWindowResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;
import com.seldaren.kratos.data.api.response.HundredUpBankerResponse;
import com.seldaren.kratos.data.api.response.LiveOwnerBackResponse;
import com.seldaren.kratos.data.api.response.LiveOwnerLeaveResponse;
import com.seldaren.kratos.data.api.response.LiveVipEnterRoom;
import com.seldaren.kratos.data.api.response.LuckyFruitBigPrize;
import com.seldaren.kratos.data.api.response.OdysseyBetInfoResponse;
import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.AddAssistResponse;
import com.seldaren.kratos.data.api.socket.response.AddPermassistResponse;
import com.seldaren.kratos.data.api.socket.response.AddSeatResponse;
import com.seldaren.kratos.data.api.socket.response.BankerChangeResponse;
import com.seldaren.kratos.data.api.socket.response.BankerResponse;
import com.seldaren.kratos.data.api.socket.response.BeginAddSeatResponse;
import com.seldaren.kratos.data.api.socket.response.BeginRaiseResponse;
import com.seldaren.kratos.data.api.socket.response.BetResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackAutoCardResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackUserDoubleResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackUserSuspendResponse;
import com.seldaren.kratos.data.api.socket.response.BuyClueResponse;
import com.seldaren.kratos.data.api.socket.response.ChangeLiveCommentLevelRestrictionSussResponse;
import com.seldaren.kratos.data.api.socket.response.ChangeLiveViewerPubMessageStateResponse;
import com.seldaren.kratos.data.api.socket.response.CloseLiveResponse;
import com.seldaren.kratos.data.api.socket.response.DanmakuResponse;
import com.seldaren.kratos.data.api.socket.response.DealBaccaratPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.DealOdysseyPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.DealPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.DealTenFlightPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.DealThreeKingdomsPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.DiceBetHisResponse;
import com.seldaren.kratos.data.api.socket.response.DrawGuessPostImageResponse;
import com.seldaren.kratos.data.api.socket.response.DrawGuessResetTimeResponse;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.EnterRoomErrorResponse;
import com.seldaren.kratos.data.api.socket.response.ExcerptResponse;
import com.seldaren.kratos.data.api.socket.response.FlappyGoldResponse;
import com.seldaren.kratos.data.api.socket.response.GameAutoPubCardResponse;
import com.seldaren.kratos.data.api.socket.response.GameResultCoinDescResponse;
import com.seldaren.kratos.data.api.socket.response.GameResultResponse;
import com.seldaren.kratos.data.api.socket.response.GameTurnResponse;
import com.seldaren.kratos.data.api.socket.response.GameUserCallResponse;
import com.seldaren.kratos.data.api.socket.response.GetDrawGuessSelectSubjectResponse;
import com.seldaren.kratos.data.api.socket.response.GetFriendsResponse;
import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;
import com.seldaren.kratos.data.api.socket.response.HoldMicResponse;
import com.seldaren.kratos.data.api.socket.response.KickSeatUserResponse;
import com.seldaren.kratos.data.api.socket.response.KickSeatUserSussResponse;
import com.seldaren.kratos.data.api.socket.response.KickUserFromRoomResponse;
import com.seldaren.kratos.data.api.socket.response.ListPermassistResponse;
import com.seldaren.kratos.data.api.socket.response.LiveAccountResponse;
import com.seldaren.kratos.data.api.socket.response.LiveAlertResponse;
import com.seldaren.kratos.data.api.socket.response.LiveChangePullUrlResponse;
import com.seldaren.kratos.data.api.socket.response.LiveChangePushUrlResponse;
import com.seldaren.kratos.data.api.socket.response.LiveChatResponse;
import com.seldaren.kratos.data.api.socket.response.LiveUsersResponse;
import com.seldaren.kratos.data.api.socket.response.NewLikeResponse;
import com.seldaren.kratos.data.api.socket.response.OtherUpGradeResponse;
import com.seldaren.kratos.data.api.socket.response.OwnerStopLiveResponse;
import com.seldaren.kratos.data.api.socket.response.PacketListResponse;
import com.seldaren.kratos.data.api.socket.response.PlayerCallPhoneStateResponse;
import com.seldaren.kratos.data.api.socket.response.PropsResponse;
import com.seldaren.kratos.data.api.socket.response.PublicAnswerResponse;
import com.seldaren.kratos.data.api.socket.response.RankRiseNoticeResponse;
import com.seldaren.kratos.data.api.socket.response.RedEnvelopeResponse;
import com.seldaren.kratos.data.api.socket.response.RemoveAssistResponse;
import com.seldaren.kratos.data.api.socket.response.RemovePermassistResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.RoomSoundInfo;
import com.seldaren.kratos.data.api.socket.response.RoomUserNotice;
import com.seldaren.kratos.data.api.socket.response.SendPacketResponse;
import com.seldaren.kratos.data.api.socket.response.ServerAlertResponse;
import com.seldaren.kratos.data.api.socket.response.SnatchResponse;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.data.api.socket.response.StopGameResponse;
import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;
import com.seldaren.kratos.data.api.socket.response.SystemMessageResponse;
import com.seldaren.kratos.data.api.socket.response.TopWinnerEnTerrResponse;
import com.seldaren.kratos.data.api.socket.response.TopenTerrResponse;
import com.seldaren.kratos.data.api.socket.response.UserEnterRoomResponse;
import com.seldaren.kratos.data.api.socket.response.UserFollowAnchorResponse;
import com.seldaren.kratos.data.api.socket.response.UserFreezeResponse;
import com.seldaren.kratos.data.api.socket.response.UserLevelUpgradeResponse;
import com.seldaren.kratos.data.api.socket.response.UserSealedResponse;
import com.seldaren.kratos.data.api.socket.response.UserStatusInfo;
import com.seldaren.kratos.data.api.socket.response.VersionUpgradeResponse;
import com.seldaren.kratos.event.AddAssistEvent;
import com.seldaren.kratos.event.AddPermassistEvent;
import com.seldaren.kratos.event.AddSeatEvent;
import com.seldaren.kratos.event.AssistMaterialEvent;
import com.seldaren.kratos.event.BaccaratDealPokerReturnEvent;
import com.seldaren.kratos.event.BankerResponseEvent;
import com.seldaren.kratos.event.BeginDealResponseEvent;
import com.seldaren.kratos.event.BeginRaiseEvent;
import com.seldaren.kratos.event.BetResponseEvent;
import com.seldaren.kratos.event.BettingResponseEvent;
import com.seldaren.kratos.event.BlackJackAutoCardEvent;
import com.seldaren.kratos.event.BlackJackUserDoubleEvent;
import com.seldaren.kratos.event.BlackJackUserSuspendEvent;
import com.seldaren.kratos.event.BroadcastEvent;
import com.seldaren.kratos.event.BuyClueEvent;
import com.seldaren.kratos.event.ChangeLiveCommentLevelRestrictionSussEvent;
import com.seldaren.kratos.event.ChangeLiveOwnerPubMessageStateEvent;
import com.seldaren.kratos.event.ChangeLiveViewerPubMessageStateEvent;
import com.seldaren.kratos.event.ChatStatusEvent;
import com.seldaren.kratos.event.CloseLiveEvent;
import com.seldaren.kratos.event.DanmakuEvent;
import com.seldaren.kratos.event.DiceBetHisResponseEvent;
import com.seldaren.kratos.event.DrawGuessPostImageEvent;
import com.seldaren.kratos.event.DrawGuessResetTimeEvent;
import com.seldaren.kratos.event.EnterGameBaccaratEvent;
import com.seldaren.kratos.event.EnterGameEvent;
import com.seldaren.kratos.event.EnterGameHundredEvent;
import com.seldaren.kratos.event.EnterGameLuckFruitEvent;
import com.seldaren.kratos.event.EnterGameOdysseyEvent;
import com.seldaren.kratos.event.EnterGameTenFlightEvent;
import com.seldaren.kratos.event.EnterGameThreeKingdomsEvent;
import com.seldaren.kratos.event.EnterRoomErrorEvent;
import com.seldaren.kratos.event.ExcerptEvent;
import com.seldaren.kratos.event.FightAccountEvent;
import com.seldaren.kratos.event.FightBeInvitedUserEvent;
import com.seldaren.kratos.event.FightCardDealEvent;
import com.seldaren.kratos.event.FightCloseEvent;
import com.seldaren.kratos.event.FightCreateRoomEvent;
import com.seldaren.kratos.event.FightDoubleInfoEvent;
import com.seldaren.kratos.event.FightInvitedResultEvent;
import com.seldaren.kratos.event.FightInvitedUserEvent;
import com.seldaren.kratos.event.FightReadyEvent;
import com.seldaren.kratos.event.FightSearchUserInfoEvent;
import com.seldaren.kratos.event.FightSettingIdEvent;
import com.seldaren.kratos.event.FightSurrenderEvent;
import com.seldaren.kratos.event.FlappyGoldEvent;
import com.seldaren.kratos.event.FloatWindowEvent;
import com.seldaren.kratos.event.GameAutoPubCardEvent;
import com.seldaren.kratos.event.GameCallEvent;
import com.seldaren.kratos.event.GameResultCoinDescEvent;
import com.seldaren.kratos.event.GameResultEvent;
import com.seldaren.kratos.event.GameTurnEvent;
import com.seldaren.kratos.event.GetDrawGuessSelectSubjectEvent;
import com.seldaren.kratos.event.GetFriendsEvent;
import com.seldaren.kratos.event.HalfPropsEvent;
import com.seldaren.kratos.event.HoldMicEvent;
import com.seldaren.kratos.event.HundredBankerKickoutEvent;
import com.seldaren.kratos.event.HundredBullBankEvent;
import com.seldaren.kratos.event.HundredBullBetInfoEvent;
import com.seldaren.kratos.event.HundredBullDealPokerReturnEvent;
import com.seldaren.kratos.event.HundredBullUnbankEvent;
import com.seldaren.kratos.event.HundredNewGameEvent;
import com.seldaren.kratos.event.HundredUpBankerEvent;
import com.seldaren.kratos.event.KickSeatUserResponseEvent;
import com.seldaren.kratos.event.KickSeatUserSussResponseEvent;
import com.seldaren.kratos.event.KickUserFromRoomEvent;
import com.seldaren.kratos.event.KickUserFromRoomToOwnerEvent;
import com.seldaren.kratos.event.ListPermassistEvent;
import com.seldaren.kratos.event.LiveChangePullUrlEvent;
import com.seldaren.kratos.event.LiveChangePushUrlEvent;
import com.seldaren.kratos.event.LiveChatEvent;
import com.seldaren.kratos.event.LiveOwnerBackEvent;
import com.seldaren.kratos.event.LiveOwnerLeaveEvent;
import com.seldaren.kratos.event.LiveUsersEvent;
import com.seldaren.kratos.event.LiveVipEnterEvent;
import com.seldaren.kratos.event.LuckyFruitBigPrizeEvent;
import com.seldaren.kratos.event.NewLikeRoomEvent;
import com.seldaren.kratos.event.OdysseyBetInfoEvent;
import com.seldaren.kratos.event.OdysseyDealPokerReturnEvent;
import com.seldaren.kratos.event.OpenBoxEvent;
import com.seldaren.kratos.event.OtherUpGradeEvent;
import com.seldaren.kratos.event.OwnerStopLiveEvent;
import com.seldaren.kratos.event.PacketListEvent;
import com.seldaren.kratos.event.PlayerCallPhoneStateEvent;
import com.seldaren.kratos.event.PropsEvent;
import com.seldaren.kratos.event.PublicAnswerEvent;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.event.RankRiseNoticeEvent;
import com.seldaren.kratos.event.RedExpiredEvent;
import com.seldaren.kratos.event.RemoveAssistEvent;
import com.seldaren.kratos.event.RemovePermassistEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.SendRedPacketEvent;
import com.seldaren.kratos.event.SnatchPacketEvent;
import com.seldaren.kratos.event.StopGameEvent;
import com.seldaren.kratos.event.StopLiveEvent;
import com.seldaren.kratos.event.SwitchAssistEvent;
import com.seldaren.kratos.event.SystemMessageEvent;
import com.seldaren.kratos.event.TenFlightBetInfoEvent;
import com.seldaren.kratos.event.TenFlightDealPokerReturnEvent;
import com.seldaren.kratos.event.ThreeKingdomsDealPokerReturnEvent;
import com.seldaren.kratos.event.TopWinnerEnTerrEvent;
import com.seldaren.kratos.event.TopenTerrEvent;
import com.seldaren.kratos.event.UnBettingResponseEvent;
import com.seldaren.kratos.event.UserEnterRoomEvent;
import com.seldaren.kratos.event.UserFollowAnchorEvent;
import com.seldaren.kratos.event.UserFreezeEvent;
import com.seldaren.kratos.event.UserLevelUpgradeEvent;
import com.seldaren.kratos.event.UserSealedEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.LogUtil2;
import com.seldaren.kratos.view.activity.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Routes server socket messages to EventBus events. Most message types map to one response class
 * and one event, but several types share a response class or an event, as noted at each case.
 * Message types with no case here are dropped silently.
 */
public class SocketManager implements Runnable {

    private static final long DELAY_MS = 5000L;
    private static final long INTERVAL_MS = 5000L;
    private static final int CODE_NOTIFY = 1000;
    private static final int CODE_RESERVED = 1001;
    private static final int CODE_EXTRA = 1002;

    // Parses a raw socket message into the response type for its message type and posts the matching event.
    public static void dispatchSocketMessage(Gson gson, String body, SocketBaseResponse socketResponse, boolean mainThread) {
        // A null type returns before the body is parsed, so nothing is posted. This guard has to
        // stay ahead of the switch, because a switch on a null value throws NullPointerException.
        // Only the type and, for a few cases, the code are read from socketResponse; everything
        // else comes from parsing body again for each case.
        if (socketResponse.getType()==null){
            return;
        }
        // Apart from ENTER_GAME, no case catches exceptions. A body that Gson cannot map to the
        // chosen class throws out of this method to the caller, and that message posts no event.
        switch (socketResponse.getType()){
            case PUB_MESSAGE://聊天消息
                LiveChatResponse chatResponse = gson.fromJson(body, LiveChatResponse.class);
                // The raw body is logged before it is posted, so this log line shows exactly what
                // the chat parser received.
                LogUtil2.debug("LiveChatData parserJsonAndEvent socket=" + body);
                EventBus.getDefault().d(new LiveChatEvent(chatResponse));
                break;
            case NEW_LIKE://点赞消息
                NewLikeResponse likeResponse = gson.fromJson(body, NewLikeResponse.class);
                EventBus.getDefault().d(new NewLikeRoomEvent(likeResponse));
                break;
            case KICK_SEAT: //提麦消息
                KickSeatUserResponse kickSeatUserResponse = gson.fromJson(body, KickSeatUserResponse.class);
                EventBus.getDefault().d(new KickSeatUserResponseEvent(kickSeatUserResponse));
                break;
            case KICK_PROMPT:   //提麦提示
                KickSeatUserSussResponse kickSeatUserSussResponse = gson.fromJson(body, KickSeatUserSussResponse.class);
                EventBus.getDefault().d(new KickSeatUserSussResponseEvent(kickSeatUserSussResponse));
                break;
            case OWNER_STOP_LIVE: //主播点删关播
                OwnerStopLiveResponse ownerStopLiveResponse = gson.fromJson(body, OwnerStopLiveResponse.class);
                    EventBus.getDefault().d(new OwnerStopLiveEvent(ownerStopLiveResponse));
                break;
            case STOP_LIVE:
                EventBus.getDefault().d(new StopLiveEvent(gson.fromJson(body,StopLiveResponse.class)));
                break;
            case QUIT_ROOM:
                LiveOwnerLeaveResponse liveOwnerLeaveResponse = gson.fromJson(body, LiveOwnerLeaveResponse.class);
                EventBus.getDefault().d(new LiveOwnerLeaveEvent(liveOwnerLeaveResponse));
                break;
            case LIVE_OWNER_BACK:
                LiveOwnerBackResponse liveOwnerBackResponse = gson.fromJson(body, LiveOwnerBackResponse.class);
                EventBus.getDefault().d(new LiveOwnerBackEvent(liveOwnerBackResponse));
                break;
            case STATE:
                RoomInfoResponse liveStatusResponse = gson.fromJson(body, RoomInfoResponse.class);
                // STATE is the only case that posts through f. Every other case uses d. Keep that
                // difference when editing this case.
                EventBus.getDefault().f(new RoomInfoEvent(liveStatusResponse));
                break;
            case EXCERPT:
                ExcerptResponse excerptResponse = gson.fromJson(body, ExcerptResponse.class);
                EventBus.getDefault().d(new ExcerptEvent(excerptResponse));
                break;
            case ENTER_ROOM:
                EnterRoomErrorResponse enterRoomErrorResponse = gson.fromJson(body, EnterRoomErrorResponse.class);
                EventBus.getDefault().d(new EnterRoomErrorEvent(enterRoomErrorResponse));
                break;
            case PROPS:
                PropsResponse propsResponse = gson.fromJson(body, PropsResponse.class);
                    EventBus.getDefault().d(new PropsEvent(propsResponse));
                break;
            case HALF_PROPS:
                PropsResponse halfPropsResponse = gson.fromJson(body, PropsResponse.class);
                // PROPS and HALF_PROPS share PropsResponse. The halfway flag is the only thing
                // that marks this copy, and it is set before posting so subscribers never see it
                // unset. The body must parse to a non-null object here, or this call throws.
                halfPropsResponse.setHalfway(true);
                    EventBus.getDefault().d(new HalfPropsEvent(halfPropsResponse));
                break;
            case ENTER_GAME:
                try {
                    // ENTER_GAME is the only case that looks inside the body before choosing a
                    // class. It reads "gid" with org.json first, then parses the same text a
                    // second time with Gson into the class for that game.
                    JSONObject jsonObject=new JSONObject(body);
                    // A body without "gid" posts nothing at all, not even the generic
                    // EnterGameEvent.
                    if (jsonObject.has("gid")){
                        // getInt throws JSONException when "gid" is not numeric. The catch below
                        // swallows it, so no event is posted.
                        int gid = jsonObject.getInt("gid");
                        // The Gson response class must match the event it feeds. This branch posts
                        // the same EnterGameTenFlightEvent as TEN_FLIGHT_ENTER_GANME, and the
                        // baccarat branch posts the same event as BACCARAT_ENTER_GAME. Subscribers
                        // therefore receive both routes alike.
                        if (gid== GameType.TEN_FLIGHT.getCode()){
                            EnterGameTenFightResponse enterGameTenFightResponse = gson.fromJson(body, EnterGameTenFightResponse.class);
                            EventBus.getDefault().d(new EnterGameTenFlightEvent(enterGameTenFightResponse));
                        }else if (gid==GameType.HUNDRED_BAIJIALE.getCode()){
                            EnterGameBaccaratResponse enterGameBaccaratResponse = gson.fromJson(body, EnterGameBaccaratResponse.class);
                            EventBus.getDefault().d(new EnterGameBaccaratEvent(enterGameBaccaratResponse));
                        }else if (gid==GameType.THREE_KINGDOMS.getCode()){
                            EnterGameThreeKingdomsResponse enterGameThreeKingdomsResponse = gson.fromJson(body, EnterGameThreeKingdomsResponse.class);
                            EventBus.getDefault().d(new EnterGameThreeKingdomsEvent(enterGameThreeKingdomsResponse));
                        }else if (gid==GameType.ODYSSEY.getCode()){
                            EnterGameOdysseyResponse enterGameOdysseyResponse = gson.fromJson(body, EnterGameOdysseyResponse.class);
                            EventBus.getDefault().d(new EnterGameOdysseyEvent(enterGameOdysseyResponse));
                        }else {
                            // Any gid that matches none of the four game codes above lands here,
                            // including codes added to GameType later. Such a gid gets the generic
                            // response class.
                            EnterGameResponse enterGameResponse = gson.fromJson(body, EnterGameResponse.class);
                            EventBus.getDefault().d(new EnterGameEvent(enterGameResponse));
                        }
                    }

                }catch (Exception e){
                    // The exception is only printed, and handling continues with the next message.
                    // This covers both org.json and Gson failures inside this case.
                    e.printStackTrace();
                }

                break;
            case HUNDRED_BULL_ENTER_GAME://百人牛牛进游戏
                EnterGameHundredResponse hundredResponse = gson.fromJson(body, EnterGameHundredResponse.class);
                EventBus.getDefault().d(new EnterGameHundredEvent(hundredResponse));
                break;
            case HUNDRED_BULL_POUR_IN://倒注 上分下分
                // HUNDRED_BULL_POUR_IN, UPLOAD_USER_BET_INFO and BACCARAT_GAME_BET all post
                // HundredBullBetInfoEvent with the same response class. Changing that class
                // affects all three.
                HundredBullBetInfoResponse pourInInfoResponse = gson.fromJson(body, HundredBullBetInfoResponse.class);
                EventBus.getDefault().d(new HundredBullBetInfoEvent(pourInInfoResponse));
                break;
            case UPLOAD_USER_BET_INFO:
                HundredBullBetInfoResponse betInfoResponse = gson.fromJson(body, HundredBullBetInfoResponse.class);
                EventBus.getDefault().d(new HundredBullBetInfoEvent(betInfoResponse));
                break;
            case HUNDRED_BULL_START_GAME://百人牛牛开新局；
                GameNewHundredResponse gameNewHundredResponse = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().d(new HundredNewGameEvent(gameNewHundredResponse));
                break;
            case QUIT_GAME:
                StopGameResponse stopGameResponse = gson.fromJson(body, StopGameResponse.class);
                EventBus.getDefault().d(new StopGameEvent(stopGameResponse));
                break;
                case BEGIN_ADD_SEAT:
                    BeginAddSeatResponse beginAddSeatResponse = gson.fromJson(body, BeginAddSeatResponse.class);
                    break;
            case ADD_ASSIST:
                AddAssistResponse addAssistResponse = gson.fromJson(body, AddAssistResponse.class);
                EventBus.getDefault().d(new AddAssistEvent(addAssistResponse));
                break;

            case REMOVE_ASSIST:
                RemoveAssistResponse removeAssistResponse = gson.fromJson(body, RemoveAssistResponse.class);
                EventBus.getDefault().d(new RemoveAssistEvent(removeAssistResponse));
                break;
            case ADD_PERMASSIST:
                AddPermassistResponse addPermassistResponse = gson.fromJson(body, AddPermassistResponse.class);
                // This event takes the envelope code from socketResponse, not a field of the
                // parsed body. The same applies to REMOVE_PERMASSIST and DANMAKU.
                EventBus.getDefault().d(new AddPermassistEvent(addPermassistResponse, socketResponse.getCode()));
                break;
            case REMOVE_PERMASSIST:
                RemovePermassistResponse removePermassistResponse = gson.fromJson(body, RemovePermassistResponse.class);
                EventBus.getDefault().d(new RemovePermassistEvent(removePermassistResponse, socketResponse.getCode()));
                break;
            case LIST_PERMASSIST:
                ListPermassistResponse listPermassistResponse = gson.fromJson(body, ListPermassistResponse.class);
                EventBus.getDefault().d(new ListPermassistEvent(listPermassistResponse));
                break;
            case SERVER_ALERT:
                ServerAlertResponse alertResponse = gson.fromJson(body, ServerAlertResponse.class);
                // No event is posted here. What happens to a server alert is left entirely to
                // postServerAlert.
                postServerAlert(alertResponse);
                break;
            case USER_FREEZE:
                UserFreezeResponse userFreezeResponse = gson.fromJson(body, UserFreezeResponse.class);
                EventBus.getDefault().d(new UserFreezeEvent(userFreezeResponse));
                break;
            case USER_SEALED:
                UserSealedResponse userSealedResponse = gson.fromJson(body, UserSealedResponse.class);
                // The user-changed notice goes out for every sealed user, not only the current
                // one. It runs before the disconnect check.
                notifyUserChanged(userSealedResponse.getUserId());
                User user = KratosApplication.getUser();
                // With no current user the socket stays connected, but the event is still posted.
                if (user != null && userSealedResponse.getUserId() == user.getUserId()) {
                    // The disconnect happens before UserSealedEvent is posted. Subscribers
                    // therefore run after the socket has already been told to disconnect.
                    DataClient.disconnectSocket();
                }
                EventBus.getDefault().d(new UserSealedEvent(userSealedResponse));
                break;
            case ADD_SEAT:
                AddSeatResponse addSeatResponse = gson.fromJson(body, AddSeatResponse.class);
                EventBus.getDefault().d(new AddSeatEvent(addSeatResponse));
                break;
            case USER_LEVEL_UPGRADE:
                UserLevelUpgradeResponse userLevelUpgradeResponse = gson.fromJson(body, UserLevelUpgradeResponse.class);
                EventBus.getDefault().d(new UserLevelUpgradeEvent(userLevelUpgradeResponse));
                break;
            case HOLD_MIC:
                HoldMicResponse holdMicResponse = gson.fromJson(body, HoldMicResponse.class);
                EventBus.getDefault().d(new HoldMicEvent(holdMicResponse));
                break;
            case BET:
                BetResponse betResponse = gson.fromJson(body, BetResponse.class);
                EventBus.getDefault().d(new BetResponseEvent(betResponse));
                break;
            case BETTING:
                BettingResponse bettingResponse = gson.fromJson(body, BettingResponse.class);
                EventBus.getDefault().d(new BettingResponseEvent(bettingResponse));
                break;
            case UNBETTING:
                // BETTING and UNBETTING parse the same BettingResponse. Only the event class tells
                // a bet from its removal.
                BettingResponse unbettingChangeResponse = gson.fromJson(body, BettingResponse.class);
                EventBus.getDefault().d(new UnBettingResponseEvent(unbettingChangeResponse));
                break;
            case ENABLE_PUB_MESSAGE://解禁
                ChangeLiveViewerPubMessageStateResponse changePubMessageStateResponse = gson.fromJson(body, ChangeLiveViewerPubMessageStateResponse.class);
                // ENABLE_PUB_MESSAGE and DISABLE_PUB_MESSAGE post the same event class. The
                // boolean is false here and true for DISABLE_PUB_MESSAGE, so swapping it inverts
                // the mute state for subscribers.
                EventBus.getDefault().d(new ChangeLiveViewerPubMessageStateEvent(changePubMessageStateResponse,false));
                break;
            case DISABLE_PUBMSG_PROMPT: //禁言提示给主播
                ChangeLiveViewerPubMessageStateResponse changePubMessageStateRes = gson.fromJson(body, ChangeLiveViewerPubMessageStateResponse.class);
                // The prompt to the owner reuses the viewer response class but posts a separate
                // owner event with no boolean.
                EventBus.getDefault().d(new ChangeLiveOwnerPubMessageStateEvent(changePubMessageStateRes));
                break;
            case DISABLE_PUB_MESSAGE: //禁言
                ChangeLiveViewerPubMessageStateResponse changePubMessageStateRese = gson.fromJson(body, ChangeLiveViewerPubMessageStateResponse.class);
                EventBus.getDefault().d(new ChangeLiveViewerPubMessageStateEvent(changePubMessageStateRese,true));
                break;
            case KICK_OUT://踢出房间消息处理
                KickUserFromRoomResponse kickUserFromRoomResponse = gson.fromJson(body, KickUserFromRoomResponse.class);
                EventBus.getDefault().d(new KickUserFromRoomEvent(kickUserFromRoomResponse));
                break;
            case KICK_OUT_PROMPT:
                KickUserFromRoomResponse kickUserFromRoomRes = gson.fromJson(body, KickUserFromRoomResponse.class);
                // KICK_OUT and KICK_OUT_PROMPT share KickUserFromRoomResponse. Only the event
                // class separates the kicked user's notice from the owner's prompt.
                EventBus.getDefault().d(new KickUserFromRoomToOwnerEvent(kickUserFromRoomRes));
                break;
            case BET_RESULT:
                GameResultResponse gameResultResponse = gson.fromJson(body, GameResultResponse.class);
                EventBus.getDefault().d(new GameResultEvent(gameResultResponse));
                break;
            case BEGIN_DEAL:
                // The body is passed on unparsed. Subscribers to BeginDealResponseEvent parse the
                // text themselves, so no response class is chosen here.
                EventBus.getDefault().d(new BeginDealResponseEvent(body));
                break;
            case COIN_DES:
                GameResultCoinDescResponse gameResultCoinDescResponse = gson.fromJson(body, GameResultCoinDescResponse.class);
                EventBus.getDefault().d(new GameResultCoinDescEvent(gameResultCoinDescResponse));
                break;
            case QUERY_COUNT:
                LiveAccountResponse liveAccountResponse = gson.fromJson(body, LiveAccountResponse.class);
                EventBus.getDefault().d(new QueryLiveAccountResponseEvent(liveAccountResponse));
                break;
            case GET_HIS_BET_RESULT:
                DiceBetHisResponse diceBetHisResponse = gson.fromJson(body, DiceBetHisResponse.class);
                EventBus.getDefault().d(new DiceBetHisResponseEvent(diceBetHisResponse));
                break;
            case GAME_TURN:
                GameTurnResponse gameTurnResponse = gson.fromJson(body, GameTurnResponse.class);
                EventBus.getDefault().d(new GameTurnEvent(gameTurnResponse));
                break;
            case USER_BLACK_JACK_AUTOCARD:
                BlackJackAutoCardResponse blackJackAutoCardResponse = gson.fromJson(body, BlackJackAutoCardResponse.class);
                EventBus.getDefault().d(new BlackJackAutoCardEvent(blackJackAutoCardResponse));
                break;
            case GAME_CALL:
                GameUserCallResponse gameUserCallResponse = gson.fromJson(body, GameUserCallResponse.class);
                EventBus.getDefault().d(new GameCallEvent(gameUserCallResponse));
                break;
            case USER_BLACK_JACK_SUSPEND:
                BlackJackUserSuspendResponse blackJackUserSuspendResponse=gson.fromJson(body,BlackJackUserSuspendResponse.class);
                EventBus.getDefault().d(new BlackJackUserSuspendEvent(blackJackUserSuspendResponse));
                break;
            case USER_BLACK_JACK_DOUBLE:
                BlackJackUserDoubleResponse blackJackUserDoubleResponse = gson.fromJson(body, BlackJackUserDoubleResponse.class);
                EventBus.getDefault().d(new BlackJackUserDoubleEvent(blackJackUserDoubleResponse));
                break;
            case USER_ENTER_ROOM:
                UserEnterRoomResponse userEnterRoomResponse = gson.fromJson(body, UserEnterRoomResponse.class);
                EventBus.getDefault().d(new UserEnterRoomEvent(userEnterRoomResponse));
                break;
            case USER_FOLLOW_ANCHOR:
                UserFollowAnchorResponse userFollowAnchorResponse = gson.fromJson(body, UserFollowAnchorResponse.class);
                    EventBus.getDefault().d(new UserFollowAnchorEvent(userFollowAnchorResponse));
                break;
            case OP_PUB_MESSAGE:
                SystemMessageResponse systemMessageResponse = gson.fromJson(body, SystemMessageResponse.class);
                EventBus.getDefault().d(new SystemMessageEvent(systemMessageResponse));
                break;
            case GET_USERS:
                LiveUsersResponse liveUsersResponse = gson.fromJson(body, LiveUsersResponse.class);
                EventBus.getDefault().d(new LiveUsersEvent(liveUsersResponse));
                break;
            case CLOSE_LIVE:
                CloseLiveResponse closeLiveResponse = gson.fromJson(body, CloseLiveResponse.class);
                // Only the room id and the owner video URL reach the event, and the rest of the
                // response is dropped. The body must parse to a non-null object, because both
                // getters are called on it directly.
                EventBus.getDefault().d(new CloseLiveEvent(closeLiveResponse.getRoomId(), closeLiveResponse.getOwnerVideoUrl()));
                break;
            case ANDROID_UPGRADE:
                VersionUpgradeResponse versionUpgradeResponse = gson.fromJson(body, VersionUpgradeResponse.class);
                break;
            case SEND_REDENV:   //发送红包
                SendPacketResponse sendPacketResponse = gson.fromJson(body, SendPacketResponse.class);
                EventBus.getDefault().d(new SendRedPacketEvent(sendPacketResponse));
                break;
            case SNATCH_REDENV: //抢红包
                SnatchResponse snatchResponse = gson.fromJson(body, SnatchResponse.class);
                EventBus.getDefault().d(new SnatchPacketEvent(snatchResponse));
                break;
            case LIST_REDENV:   //抢红包记录
                PacketListResponse packetListResponse = gson.fromJson(body, PacketListResponse.class);
                EventBus.getDefault().d(new PacketListEvent(packetListResponse));
                break;
            case RED_ENV_EXPIRED:
                RedEnvelopeResponse redEnvelopeResponse = gson.fromJson(body, RedEnvelopeResponse.class);
                EventBus.getDefault().d(new RedExpiredEvent(redEnvelopeResponse));
                break;
            case DANMAKU:
                DanmakuResponse danmakuResponse = gson.fromJson(body, DanmakuResponse.class);
                EventBus.getDefault().d(new DanmakuEvent(danmakuResponse, socketResponse.getCode()));
                break;
            case CHAT_STATUS:
                UserStatusInfo userStatusInfo = gson.fromJson(body, UserStatusInfo.class);
                // Only the status field is forwarded. A body that parses to null throws here
                // instead of posting.
                EventBus.getDefault().d(new ChatStatusEvent(userStatusInfo.status));
                break;
            case GOLD:
                FlappyGoldResponse flappyGoldResponse = gson.fromJson(body, FlappyGoldResponse.class);
                EventBus.getDefault().d(new FlappyGoldEvent(flappyGoldResponse));
                break;
            case AUTO_PUB_CARD:
                GameAutoPubCardResponse gameAutoPubCardResponse = gson.fromJson(body, GameAutoPubCardResponse.class);
                EventBus.getDefault().d(new GameAutoPubCardEvent(gameAutoPubCardResponse));
                break;
            case DUUDLE:
                GetDrawGuessSelectSubjectResponse getDrawGuessSelectSubjectResponse=gson.fromJson(body, GetDrawGuessSelectSubjectResponse.class);
                EventBus.getDefault().d(new GetDrawGuessSelectSubjectEvent(getDrawGuessSelectSubjectResponse));
                break;
            case GET_FRIENDS:
                GetFriendsResponse getFriendsResponse=gson.fromJson(body, GetFriendsResponse.class);
                EventBus.getDefault().d(new GetFriendsEvent(getFriendsResponse));
                break;
            case RESET_TIME:
                DrawGuessResetTimeResponse drawGuessResetTimeResponse=gson.fromJson(body, DrawGuessResetTimeResponse.class);
                EventBus.getDefault().d(new DrawGuessResetTimeEvent(drawGuessResetTimeResponse));
                break;
            case GET_RESULT:
                PublicAnswerResponse publicAnswerResponse=gson.fromJson(body, PublicAnswerResponse.class);
                EventBus.getDefault().d(new PublicAnswerEvent(publicAnswerResponse));
                break;
            case CLUE:
                BuyClueResponse buyClueResponse=gson.fromJson(body, BuyClueResponse.class);
                EventBus.getDefault().d(new BuyClueEvent(buyClueResponse));
                break;
            case DUUDLE_IMAGE:
                DrawGuessPostImageResponse drawGuessPostImageResponse = gson.fromJson(body, DrawGuessPostImageResponse.class);
                EventBus.getDefault().d(new DrawGuessPostImageEvent(drawGuessPostImageResponse));
                break;
            // TOPHUP falls through to TOPENTERR. Both are parsed and posted identically.
            case TOPHUP:
            case TOPENTERR:
                TopenTerrResponse topenTerrResponse=gson.fromJson(body,TopenTerrResponse.class);
                EventBus.getDefault().d(new TopenTerrEvent(topenTerrResponse));
                break;
            case TOP_WINNER_ENTERR://赌神进场提示
                TopWinnerEnTerrResponse topWinnerEnTerrResponse=gson.fromJson(body,TopWinnerEnTerrResponse.class);
                EventBus.getDefault().d(new TopWinnerEnTerrEvent(topWinnerEnTerrResponse));
                // The log line is written after posting. It re-serializes the parsed object, so it
                // shows what Gson kept rather than the raw body.
                LogUtil2.info("接收到赌神进场信息 = "+ JsonUtil.toJson(topWinnerEnTerrResponse));
                break;
            case CHANGE_PUSH_VIDEO://切换推流地址
                LiveChangePushUrlResponse liveChangeVideoResponse=gson.fromJson(body,LiveChangePushUrlResponse.class);
                EventBus.getDefault().d(new LiveChangePushUrlEvent(liveChangeVideoResponse));
                break;
            case CHANGE_PULL_VIDEO:
                LiveChangePullUrlResponse liveChangePullResponse=gson.fromJson(body,LiveChangePullUrlResponse.class);
                EventBus.getDefault().d(new LiveChangePullUrlEvent(liveChangePullResponse));
                break;
            case PHONE:
                PlayerCallPhoneStateResponse playerCallPhoneStateResponse=gson.fromJson(body,PlayerCallPhoneStateResponse.class);
                EventBus.getDefault().d(new PlayerCallPhoneStateEvent(playerCallPhoneStateResponse));
                break;
            case SWITCH_ASSIST_SOUND:
                RoomUserNotice userNotice=gson.fromJson(body,RoomUserNotice.class);
                EventBus.getDefault().d(new SwitchAssistEvent(userNotice));
                break;
            case ASSIST_MATERIAL:
                RoomSoundInfo roomSoundInfo=gson.fromJson(body,RoomSoundInfo.class);
                EventBus.getDefault().d(new AssistMaterialEvent(roomSoundInfo));
                break;
            case OPEN_BOX:
                GiftBoxResponse giftBoxResponse=gson.fromJson(body,GiftBoxResponse.class);
                EventBus.getDefault().d(new OpenBoxEvent(giftBoxResponse));
                break;
            case RANK_RISE_NOTICE:
                RankRiseNoticeResponse rankRiseNoticeResponse=gson.fromJson(body,RankRiseNoticeResponse.class);
                EventBus.getDefault().d(new RankRiseNoticeEvent(rankRiseNoticeResponse));
                break;
            case OTHER_UP_GRADE:
                OtherUpGradeResponse otherUpGradeResponse=gson.fromJson(body,OtherUpGradeResponse.class);
                EventBus.getDefault().d(new OtherUpGradeEvent(otherUpGradeResponse));
                break;
            case LIVE_ALERT:
                LiveAlertResponse liveAlertResponse = gson.fromJson(body, LiveAlertResponse.class);
                // Like SERVER_ALERT, this case posts no event. The alert is only handed to
                // saveAlertMessage.
                saveAlertMessage(liveAlertResponse);
                break;
            case BEGIN_RAISE: //开始抢庄
                BeginRaiseResponse beginRaiseResponse=gson.fromJson(body,BeginRaiseResponse.class);
                EventBus.getDefault().d(new BeginRaiseEvent(beginRaiseResponse));
                break;
            case BANKER:    //抢庄
                BankerResponse bankerResponse=gson.fromJson(body,BankerResponse.class);
                EventBus.getDefault().d(new BankerResponseEvent(bankerResponse));
                break;
            case SET_PUBMSG_GRADE://等级限制变动
                ChangeLiveCommentLevelRestrictionSussResponse changeLiveCommentLevelRestrictionSussResponse=gson.fromJson(body,ChangeLiveCommentLevelRestrictionSussResponse.class);
                EventBus.getDefault().d(new ChangeLiveCommentLevelRestrictionSussEvent(changeLiveCommentLevelRestrictionSussResponse));
                break;
            case HUNDRED_BULL_BANKER_UP://百人牛牛上庄
                BankerChangeResponse bankerUpResponse = gson.fromJson(body, BankerChangeResponse.class);
                EventBus.getDefault().d(new HundredBullBankEvent(bankerUpResponse));
                break;
            case HUNDRED_BULL_BANKER_DOWN://百人牛牛下庄
                BankerChangeResponse bankerOutResponse = gson.fromJson(body, BankerChangeResponse.class);
                EventBus.getDefault().d(new HundredBullUnbankEvent(bankerOutResponse));
                break;
            case HUNDRED_BULL_HAVE_NEW_BANKER://新庄家登场提示
                // These notices carry no body. The same event classes as HUNDRED_BULL_BANKER_UP
                // and DOWN are posted with a null response, so subscribers to those events must
                // accept null.
                EventBus.getDefault().d(new HundredBullBankEvent(null));
                break;
            case HUNDRED_BULL_HAVE_DOWN_BANKER://下庄提示
                // The null payload separates this notice from HUNDRED_BULL_BANKER_DOWN, which
                // posts a parsed BankerChangeResponse through the same event class.
                EventBus.getDefault().d(new HundredBullUnbankEvent(null));
                break;
            case HUNDRED_BULL_DEAL_POKER://牌结果
                DealPokerReturnResponse dealPokerReturnResponse=gson.fromJson(body,DealPokerReturnResponse.class);
                EventBus.getDefault().d(new HundredBullDealPokerReturnEvent(dealPokerReturnResponse));
                break;
            case HUNDRED_BANKER_KICK_OUT:
                // The body is ignored. The event carries no data.
                EventBus.getDefault().d(new HundredBankerKickoutEvent());
                break;
            case HUNDRED_UP_BANER://上庄
                HundredUpBankerResponse hundredUpBankerResponse=gson.fromJson(body,HundredUpBankerResponse.class);
                EventBus.getDefault().d(new HundredUpBankerEvent(hundredUpBankerResponse));
                break;
            case BROADCAST://开启广播
                AroundBroadcastResponse aroundBroadcastResponse=gson.fromJson(body,AroundBroadcastResponse.class);
                // The static flag is set before posting, so subscribers already see it set.
                // BROADCAST, FLOAT_WINDOW and TRUMPET all set it to true, and this method never
                // sets it back to false.
                BaseActivity.broadcastEnabled=true;
                EventBus.getDefault().d(new BroadcastEvent(aroundBroadcastResponse));
                break;
            case FLOAT_WINDOW:
                FloatWindowResponse floatWindowResponse=gson.fromJson(body,FloatWindowResponse.class);
                // A float window message also turns on broadcastEnabled, the same flag as
                // BROADCAST and TRUMPET.
                BaseActivity.broadcastEnabled=true;
                EventBus.getDefault().d(new FloatWindowEvent(floatWindowResponse));
                break;

            case TRUMPET:
                AroundBroadcastResponse aroundBroadcastR=gson.fromJson(body,AroundBroadcastResponse.class);
                // TRUMPET parses and posts exactly like BROADCAST, so subscribers cannot tell the
                // two apart from the event.
                BaseActivity.broadcastEnabled=true;
                EventBus.getDefault().d(new BroadcastEvent(aroundBroadcastR));
                break;
            case LIVE_VIP_ENTER://贵族进场
                LiveVipEnterRoom liveVipEnterRoom=gson.fromJson(body,LiveVipEnterRoom.class);
                EventBus.getDefault().d(new LiveVipEnterEvent(liveVipEnterRoom));
                break;
            case FIGHTDOUBLE:
                FightDoubleInfoResponse fightDoubleInfoResponse=gson.fromJson(body,FightDoubleInfoResponse.class);
                EventBus.getDefault().d(new FightDoubleInfoEvent(fightDoubleInfoResponse));
                break;
            case CREATEFIGHTROOM://格斗创建房间
                FightCreateRoomResponse fightCreateRoomResponse=gson.fromJson(body,FightCreateRoomResponse.class);
                EventBus.getDefault().d(new FightCreateRoomEvent(fightCreateRoomResponse));
                break;
            case FIGHTSETTING:
                FightSettingIDResponse fightSettingIDResponse=gson.fromJson(body,FightSettingIDResponse.class);
                EventBus.getDefault().d(new FightSettingIdEvent(fightSettingIDResponse));
                break;
            case FIGHTSEARCHUSER:
                FightSearchUserResponse fightSearchUserResponse=gson.fromJson(body,FightSearchUserResponse.class);
                EventBus.getDefault().d(new FightSearchUserInfoEvent(fightSearchUserResponse));
                break;
            case FIGHTDEFEAT://投降
                FightSurrenderResponse fightSurrenderResponse=gson.fromJson(body,FightSurrenderResponse.class);
                EventBus.getDefault().d(new FightSurrenderEvent(fightSurrenderResponse));
                break;
            case FIGHTREADY://玩家准备
                FightReadyResponse fightReadyResponse=gson.fromJson(body,FightReadyResponse.class);
                EventBus.getDefault().d(new FightReadyEvent(fightReadyResponse));
                break;
            case FIGHTCARD://发牌
                FightCardDealInfo fightCardDealInfo=gson.fromJson(body,FightCardDealInfo.class);
                EventBus.getDefault().d(new FightCardDealEvent(fightCardDealInfo));
                break;
            case FIGHT_INVITER://邀请人
                FightSendInviteReturnResponse fightSendInviteReturnResponse=gson.fromJson(body,FightSendInviteReturnResponse.class);
                EventBus.getDefault().d(new FightInvitedUserEvent(fightSendInviteReturnResponse));
                break;
            case FIGHT_INVITEE://被邀请人
                FightBeInvitedUserResponse fightBeInvitedUserResponse=gson.fromJson(body,FightBeInvitedUserResponse.class);
                // The invite flag is set before posting, and this method only ever sets it to
                // true.
                BaseActivity.fightInviteEnabled=true;
                EventBus.getDefault().d(new FightBeInvitedUserEvent(fightBeInvitedUserResponse));
                break;
            case FIGHT_ACCOUNT:
                FightAccountResponse fightAccountResponse=gson.fromJson(body,FightAccountResponse.class);
                EventBus.getDefault().d(new FightAccountEvent(fightAccountResponse));
                break;
            case FIGHT_INVITE_HANDLER:
                FightInvitedResultResponse fightInvitedResultResponse=gson.fromJson(body,FightInvitedResultResponse.class);
                // The result flag is set before posting, and nothing in this method clears it.
                BaseActivity.fightResultEnabled=true;
                EventBus.getDefault().d(new FightInvitedResultEvent(fightInvitedResultResponse));
                break;
            case FIGHT_CLOSE:
                FightCloseResponse fightCloseResponse=gson.fromJson(body,FightCloseResponse.class);
                EventBus.getDefault().d(new FightCloseEvent(fightCloseResponse));
                break;
            case LUCK_FRUIT_ENTER_GAME:
                EnterGameLuckFruitResponse enterGameLuckFruitResponse=gson.fromJson(body,EnterGameLuckFruitResponse.class);
                EventBus.getDefault().d(new EnterGameLuckFruitEvent(enterGameLuckFruitResponse));
                break;
            case LUCKY_FRUIT_BIG_PRICE:
                LuckyFruitBigPrize luckyFruitBigPrize=gson.fromJson(body,LuckyFruitBigPrize.class);
                EventBus.getDefault().d(new LuckyFruitBigPrizeEvent(luckyFruitBigPrize));
                break;
            case BACCARAT_ENTER_GAME:
                EnterGameBaccaratResponse enterGameBaccaratResponse=gson.fromJson(body,EnterGameBaccaratResponse.class);
                // This posts the same event as the baccarat branch of ENTER_GAME, so both routes
                // reach the same subscribers.
                EventBus.getDefault().d(new EnterGameBaccaratEvent(enterGameBaccaratResponse));
                break;
            case BACCARAT_DEAL_POKER:
                DealBaccaratPokerReturnResponse dealBaccaratPokerReturnResponse=gson.fromJson(body,DealBaccaratPokerReturnResponse.class);
                EventBus.getDefault().d(new BaccaratDealPokerReturnEvent(dealBaccaratPokerReturnResponse));
                break;
            case BACCARAT_GAME_START:
                //百家乐开局，和百人牛一样不做区分
                GameNewHundredResponse gameNewBaccaratResponse = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().d(new HundredNewGameEvent(gameNewBaccaratResponse));
                break;
            case BACCARAT_GAME_BET:
                //百家乐下注，和百人牛一样不做区分
                HundredBullBetInfoResponse betBaccaratResponse = gson.fromJson(body, HundredBullBetInfoResponse.class);
                EventBus.getDefault().d(new HundredBullBetInfoEvent(betBaccaratResponse));
                break;
            case TEN_FLIGHT_ENTER_GANME:
                EnterGameTenFightResponse enterGameTenFightResponse=gson.fromJson(body,EnterGameTenFightResponse.class);
                EventBus.getDefault().d(new EnterGameTenFlightEvent(enterGameTenFightResponse));
                break;
            case TEN_FLIGHT_BET:
                TenFlightBetInfoResponse enterGameTenFlightBetInfoResponse=gson.fromJson(body,TenFlightBetInfoResponse.class);
                EventBus.getDefault().d(new TenFlightBetInfoEvent(enterGameTenFlightBetInfoResponse));
                break;
            case TEN_FLIGHT_GAME_START:
                // Ten flight, three kingdoms and odyssey game starts all reuse the hundred bull
                // start class and event. Subscribers cannot tell which game started from the event
                // type alone.
                GameNewHundredResponse tenFlightGameStartRes = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().d(new HundredNewGameEvent(tenFlightGameStartRes));
                break;
            case TEN_FLIGTH_DEAL:
                DealTenFlightPokerReturnResponse dealTenFlightPokerReturnResponse=gson.fromJson(body,DealTenFlightPokerReturnResponse.class);
                EventBus.getDefault().d(new TenFlightDealPokerReturnEvent(dealTenFlightPokerReturnResponse));
                break;
            case SAN_GUO_GAME_START:
                GameNewHundredResponse gameNewResponse = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().d(new HundredNewGameEvent(gameNewResponse));
                break;
            case SAN_GUO_BET:
                // Three kingdoms bets reuse the ten flight bet class and event, so both games
                // share those subscribers.
                TenFlightBetInfoResponse sanGuoBetResponse = gson.fromJson(body, TenFlightBetInfoResponse.class);
                EventBus.getDefault().d(new TenFlightBetInfoEvent(sanGuoBetResponse));
                break;
            case SAN_GUO_DEAL:
                DealThreeKingdomsPokerReturnResponse threeKingdomsDealResponse = gson.fromJson(body, DealThreeKingdomsPokerReturnResponse.class);
                EventBus.getDefault().d(new ThreeKingdomsDealPokerReturnEvent(threeKingdomsDealResponse));
                break;
            case ODYSSEY_GAME_START:
                // The odyssey start shares HundredNewGameEvent, but odyssey bets and deals below
                // have their own classes and events.
                GameNewHundredResponse gameNewOdysseyResponse = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().d(new HundredNewGameEvent(gameNewOdysseyResponse));
                break;
            case ODYSSEY_BET:
                OdysseyBetInfoResponse betOdysseyResponse = gson.fromJson(body, OdysseyBetInfoResponse.class);
                EventBus.getDefault().d(new OdysseyBetInfoEvent(betOdysseyResponse));
                break;
            case ODYSSEY_DEAL:
                DealOdysseyPokerReturnResponse dealOdysseyPokerReturnResponse = gson.fromJson(body, DealOdysseyPokerReturnResponse.class);
                EventBus.getDefault().d(new OdysseyDealPokerReturnEvent(dealOdysseyPokerReturnResponse));
                break;
        }
    }
}
