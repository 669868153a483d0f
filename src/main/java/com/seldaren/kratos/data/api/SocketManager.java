/*
 * Keeps one WebSocket connection to the chat and live-room server and turns its JSON frames into
 * EventBus events and Realm records. run() opens the socket on a thread of its own through OkHttp,
 * and onMessage parses each frame with messageAdapter into a ResponseResult. handleResponse then
 * routes it: ping answers cancel the timeout, private chat, group chat, unread batches and story
 * frames are written to Realm, and most other types go through dispatchSocketMessage, which
 * re-parses the raw text into a typed event. The many send methods serialize a request with Gson
 * and hand it to sendBody, which writes it on a background executor and queues a retry when the
 * write throws. A Handler bound to the creating thread's looper drives the heartbeat, the ping
 * timeout, resends and reconnects, and these paths share the connected, closing, forceOffline,
 * roomId and inRoom fields. connect() has to run before anything can be sent, and enterRoom() sets
 * the room that heartbeats, chat and seat requests use.
 */
package com.seldaren.kratos.data.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.stream.JsonToken;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.SocketStateListener;
import com.seldaren.kratos.data.api.socket.parser.SocketResponseParser;
import com.seldaren.kratos.data.api.socket.response.LiveStoryAttitudeResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseResult;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.contract.CapacityView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * socket管理器
 */
import android.os.Message;
import android.widget.Toast;
import com.google.gson.Gson;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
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
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.Groups;
import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;
import com.seldaren.kratos.data.api.response.HundredUpBankerResponse;
import com.seldaren.kratos.data.api.response.LaststUnReadMessage;
import com.seldaren.kratos.data.api.response.LiveOwnerBackResponse;
import com.seldaren.kratos.data.api.response.LiveOwnerLeaveResponse;
import com.seldaren.kratos.data.api.response.LiveVipEnterRoom;
import com.seldaren.kratos.data.api.response.LuckyFruitBigPrize;
import com.seldaren.kratos.data.api.response.OdysseyBetInfoResponse;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.MessageType;
import com.seldaren.kratos.data.api.socket.request.AbandonMicRequest;
import com.seldaren.kratos.data.api.socket.request.AddAssistRequest;
import com.seldaren.kratos.data.api.socket.request.AddPermassistRequest;
import com.seldaren.kratos.data.api.socket.request.AddRaiseRequest;
import com.seldaren.kratos.data.api.socket.request.AddSeatRequest;
import com.seldaren.kratos.data.api.socket.request.AtpubMsgRequest;
import com.seldaren.kratos.data.api.socket.request.BaijialeBetRequest;
import com.seldaren.kratos.data.api.socket.request.BankerRequest;
import com.seldaren.kratos.data.api.socket.request.BeginAddSeatRequest;
import com.seldaren.kratos.data.api.socket.request.BeginDealRequest;
import com.seldaren.kratos.data.api.socket.request.BetResultRequest;
import com.seldaren.kratos.data.api.socket.request.BetWithAmountRequest;
import com.seldaren.kratos.data.api.socket.request.BlackJackBetRequest;
import com.seldaren.kratos.data.api.socket.request.BlackJackUserDoubleRequest;
import com.seldaren.kratos.data.api.socket.request.BlackJackUserSuspendRequest;
import com.seldaren.kratos.data.api.socket.request.BuyClueRequest;
import com.seldaren.kratos.data.api.socket.request.CancelUnReadStateRequest;
import com.seldaren.kratos.data.api.socket.request.ChatStatusRequest;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.ChatUnReadRequest;
import com.seldaren.kratos.data.api.socket.request.CloseLiveRequest;
import com.seldaren.kratos.data.api.socket.request.DanmakuRequest;
import com.seldaren.kratos.data.api.socket.request.DiceBetHisRequest;
import com.seldaren.kratos.data.api.socket.request.DiceBetRequest;
import com.seldaren.kratos.data.api.socket.request.DiceBettingRequest;
import com.seldaren.kratos.data.api.socket.request.DiceUnBettingRequest;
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
import com.seldaren.kratos.data.api.socket.request.GetFriendsRequest;
import com.seldaren.kratos.data.api.socket.request.GroupChatReadRequest;
import com.seldaren.kratos.data.api.socket.request.HoldMicRequest;
import com.seldaren.kratos.data.api.socket.request.HundredBullBankerDownRequest;
import com.seldaren.kratos.data.api.socket.request.HundredBullBankerUpRequest;
import com.seldaren.kratos.data.api.socket.request.HundredBullStartDealPokerRequest;
import com.seldaren.kratos.data.api.socket.request.KickSeatUserRequest;
import com.seldaren.kratos.data.api.socket.request.KickUserFromRoomRequest;
import com.seldaren.kratos.data.api.socket.request.LeaveSeatRequest;
import com.seldaren.kratos.data.api.socket.request.LikeRequest;
import com.seldaren.kratos.data.api.socket.request.ListPermassistRequest;
import com.seldaren.kratos.data.api.socket.request.ListRedEnvRequest;
import com.seldaren.kratos.data.api.socket.request.LiveChatRequest;
import com.seldaren.kratos.data.api.socket.request.LiveCommentLevelSettingRequest;
import com.seldaren.kratos.data.api.socket.request.LiveViewerListRequest;
import com.seldaren.kratos.data.api.socket.request.MessageRequest;
import com.seldaren.kratos.data.api.socket.request.NewLikeRequest;
import com.seldaren.kratos.data.api.socket.request.PalpitateByteRequest;
import com.seldaren.kratos.data.api.socket.request.PalpitateRequest;
import com.seldaren.kratos.data.api.socket.request.PlayerChangePushUriSussRequest;
import com.seldaren.kratos.data.api.socket.request.PlayerPhoneCallingStateRequest;
import com.seldaren.kratos.data.api.socket.request.PostDrawGuessSubjectImageRequest;
import com.seldaren.kratos.data.api.socket.request.PresentGiftRequest;
import com.seldaren.kratos.data.api.socket.request.PublicAnswerRequest;
import com.seldaren.kratos.data.api.socket.request.PushAtPubMessageRequest;
import com.seldaren.kratos.data.api.socket.request.QueryLiveAccountRequest;
import com.seldaren.kratos.data.api.socket.request.QuitRoomRequest;
import com.seldaren.kratos.data.api.socket.request.RaiseRequest;
import com.seldaren.kratos.data.api.socket.request.RemoveAssistRequest;
import com.seldaren.kratos.data.api.socket.request.RemovePermassistRequest;
import com.seldaren.kratos.data.api.socket.request.RepeatPresentEndReqest;
import com.seldaren.kratos.data.api.socket.request.ResetTimeRequest;
import com.seldaren.kratos.data.api.socket.request.RussianBetRequest;
import com.seldaren.kratos.data.api.socket.request.SeatRequest;
import com.seldaren.kratos.data.api.socket.request.SendRedPacketRequest;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.data.api.socket.request.SnatchRedEnvRequest;
import com.seldaren.kratos.data.api.socket.request.StopGameRequest;
import com.seldaren.kratos.data.api.socket.request.StopLiveRequest;
import com.seldaren.kratos.data.api.socket.request.SwitchRequest;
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
import com.seldaren.kratos.data.api.socket.response.GroupChatSentResponse;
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
import com.seldaren.kratos.data.api.socket.response.LiveStoryResponse;
import com.seldaren.kratos.data.api.socket.response.LiveUsersResponse;
import com.seldaren.kratos.data.api.socket.response.MessageResponse;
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
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.RoomSoundInfo;
import com.seldaren.kratos.data.api.socket.response.RoomUserNotice;
import com.seldaren.kratos.data.api.socket.response.SendPacketResponse;
import com.seldaren.kratos.data.api.socket.response.ServerAlertResponse;
import com.seldaren.kratos.data.api.socket.response.SnatchResponse;
import com.seldaren.kratos.data.api.socket.response.StopGameResponse;
import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;
import com.seldaren.kratos.data.api.socket.response.SystemMessageResponse;
import com.seldaren.kratos.data.api.socket.response.TopWinnerEnTerrResponse;
import com.seldaren.kratos.data.api.socket.response.TopenTerrResponse;
import com.seldaren.kratos.data.api.socket.response.UnReadMessage;
import com.seldaren.kratos.data.api.socket.response.UnReadMessageData;
import com.seldaren.kratos.data.api.socket.response.UserEnterRoomResponse;
import com.seldaren.kratos.data.api.socket.response.UserFollowAnchorResponse;
import com.seldaren.kratos.data.api.socket.response.UserFreezeResponse;
import com.seldaren.kratos.data.api.socket.response.UserLevelUpgradeResponse;
import com.seldaren.kratos.data.api.socket.response.UserSealedNormalResponse;
import com.seldaren.kratos.data.api.socket.response.UserSealedResponse;
import com.seldaren.kratos.data.api.socket.response.UserStatusInfo;
import com.seldaren.kratos.data.api.socket.response.VersionUpgradeResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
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
import com.seldaren.kratos.event.ChatSendGiftFailEvent;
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
import com.seldaren.kratos.event.LiveInChatSendGiftResponseEvent;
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
import com.seldaren.kratos.event.RecSendGiftResponseEvent;
import com.seldaren.kratos.event.ReceiveLiveStoryEvent;
import com.seldaren.kratos.event.RedExpiredEvent;
import com.seldaren.kratos.event.RemoveAssistEvent;
import com.seldaren.kratos.event.RemovePermassistEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.SendRedPacketEvent;
import com.seldaren.kratos.event.ServerForceOfflineEvent;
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
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.util.DataReporter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.PermissionChecker;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;
import com.seldaren.kratos.view.toast.ToastHelper;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;
import okhttp3.RequestBody;
import okhttp3.ws.WebSocket;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance(). It implements Runnable so that run() can serve as the
 * body of the connection thread that startThread() launches. It also holds the Realm writers for
 * chat frames, which makes it both the socket client and the first writer of incoming chat data.
 */
public class SocketManager implements Runnable {

    /**
     * 20 s, the same value scheduleHeartbeat uses as its default delay when no custom in-room
     * interval is set.
     */
    private static final long HEARTBEAT_TIMEOUT = 20000L;

    private static final long CONNECT_DELAY = 5000L;

    /**
     * Delay before a MSG_RECONNECT queued by scheduleTimeoutCheck reaches the handler.
     */
    private static final long RECONNECT_DELAY = 5000L;

    /**
     * Wait before a body whose write threw is handed to sendBody again through MSG_RESEND. At 200
     * ms, a socket that keeps failing gets the same body retried about five times a second for as
     * long as webSocket stays non-null.
     */
    private static final long SEND_DELAY = 200L;

    /**
     * what-codes of the handler's messages. Each kind is scheduled and cancelled by its own
     * helper, so removeMessages on one code leaves the others in the queue.
     */
    private static final int MSG_HEARTBEAT = 1000;

    private static final int MSG_PING_TIMEOUT = 1001;
    /**
     * Queued by scheduleTimeoutCheck and removed by cancelTimeoutCheck. stop() and
     * closeConnection() both remove it.
     */
    private static final int MSG_RECONNECT = 1002;

    /**
     * Carries the RequestBody to resend in msg.obj.
     */
    private static final int MSG_RESEND = 1003;
    /**
     * Carries the server's text in msg.obj so that the toast is shown from the handler's thread.
     */
    private static final int MSG_NO_PRIVATE_PERMISSION = 1004;
    private static AppDialog loadingDialog;
    /**
     * Set to true at the end of run(), once the connect call has been queued, and set back to
     * false in reset(). It is public and static, so other code reads it without going through the
     * instance.
     */
    public static boolean isAppActive = false;
    private static boolean started = false;
    public CapacityView capacityView;
    /**
     * Notified on every setSocketState call, on the thread that makes the change. addListener does
     * not check for duplicates.
     */
    private final List<SocketStateListener> listeners = new ArrayList<>();
    /**
     * Guard used by startConnection. It is true from the moment a connect thread is started until
     * reset() or a failed thread start clears it, so a second connect while one is pending does
     * nothing.
     */
    private boolean connected = false;
    /**
     * Set by stop() and cleared by connect(). It is volatile because the handler thread reads it
     * through isIdle() while other threads write it.
     */
    private volatile boolean closing = false;
    /**
     * Set when a frame arrives with the SERVER_FORCE_OFFLINE code. Like closing, it makes isIdle()
     * false, so MSG_RECONNECT will not reopen the socket until connect() clears it.
     */
    private volatile boolean forceOffline = false;
    /**
     * The current room. Empty or null means there is none. Chat, seat and like requests carry it,
     * and each heartbeat reports 1 when it is set and 0 when it is empty. quitRoom, stopLive and
     * closeLive reset it to "".
     */
    private String roomId;

    /**
     * Set by enterRoom. When it is true, a non-zero customIntervalMs replaces the default
     * heartbeat delay, and heartbeats report the flag as 1 or 0.
     */
    private boolean inRoom;

    private int socketKey;

    private long lastSendTime;

    private long lastReceiveTime;

    /**
     * The last state passed to setSocketState, which getSocketState returns. It starts as CLOSE,
     * before any connect.
     */
    private SocketState socketState = SocketState.CLOSE;

    /**
     * Set back to 0 by resetCheck().
     */
    int reconnectAttempts = 0;
    /**
     * Bound to the looper of the thread that creates the singleton, which is the first caller of
     * getInstance. Every delayed message below (heartbeat, ping timeout, resend and reconnect) is
     * handled on that thread. Each branch is tested separately, but a message has a single
     * what-code, so at most one branch runs for it.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // resend a body that failed to go out
            if (msg.what == MSG_RESEND) {
                // By the time this runs the socket may be gone. In that case sendBody only logs,
                // and the body is dropped without another retry.
                sendBody((RequestBody) msg.obj);
            }
            //没有私信权限
            if (msg.what == MSG_NO_PRIVATE_PERMISSION) {
                // processMessage puts the server's text into msg.obj. A Toast needs a thread with
                // a looper, and this handler provides one.
                Toast.makeText(KratosApplication.getAppContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
            // heartbeat: a ping now and the next one later, until reset() cancels them; the
            // ping's answer cancels the check (resetCheck)
            if (msg.what == MSG_HEARTBEAT) {
                try {
                    // A failure here is only printed. The next heartbeat and the timeout check are
                    // still queued below, so one failed ping does not stop the chain.
                    sendPalpitate();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Order matters: the next heartbeat is queued first, then the check. Each
                // heartbeat gets its own 5 s window, and if no OK PING frame arrives within
                // HEARTBEAT_INTERVAL, MSG_PING_TIMEOUT fires.
                scheduleHeartbeat();
                scheduleCheck();
            }
            // the ping went unanswered: the socket is closed, and its close reconnects it
            if (msg.what == MSG_PING_TIMEOUT) {
                // closeConnection also removes the queued heartbeat and reconnect messages, so the
                // heartbeat chain ends here until onOpen schedules a new one.
                closeConnection();
            }
            // a closed socket opens again while a user is signed in and not put offline
            if (msg.what == MSG_RECONNECT && webSocket == null && isIdle() && !TextUtils.isEmpty(AppPrefs.getUserToken())) {
                // All four conditions must hold: the socket is gone, neither stop() nor a forced
                // offline is in effect, and a token is stored. startConnection then still ignores
                // the call if a connect thread is already pending.
                startConnection();
            }
        }
    };
    
    // Json序列化
    TypeAdapter<ResponseResult> messageAdapter = new TypeAdapter() {

        // Raw-typed override required by the raw TypeAdapter. The cast makes overload resolution
        // pick the typed write below.
        @Override
        public void write(JsonWriter out, Object value) throws IOException {

            write(out, (ResponseResult) value);
        }

        // Raw-typed override; it delegates to readResult, which holds the parsing.
        @Override
        public Object read(JsonReader in) throws IOException {

            return readResult(in);
        }

        // Serializes value.Json() with the shared Gson and writes the result as one JSON string
        // value. The output is therefore a quoted string, not a nested object.
        public void write(JsonWriter out, ResponseResult value) throws IOException {

            LogUtil.log("write");
            String data = gson.toJson(value.Json());
            out.value(data);

        }

        // Builds the result in a single pass. Example: {"t":"x","code":0,"msg":"hi"} puts all
        // three keys into data, sets type "x" and code 0 on the base response, and then asks the
        // parser for a typed response of type "x".
        public ResponseResult readResult(JsonReader in) throws IOException {

            // Stays null when the frame has no "t" key. In that case no parser is consulted, and
            // the base response comes back with the raw data.
            String type = null;
            ResponseResult result = null;
            // Collects the type and code as they are met. It is the fallback response whenever no
            // typed one is built.
            SocketBaseResponse baseResponse = new SocketBaseResponse();
            // Copy of every top-level key and value. When no typed response is built, it becomes
            // the JSON string stored in the result.
            JsonObject data = new JsonObject();

            // Walks the tokens at the current level. For a normal frame the first token is
            // BEGIN_OBJECT, and that branch consumes the whole object. After that hasNext() is
            // false at the end of input, and control falls through to the code after the loop.
            while (in.hasNext()) {
                JsonToken token = in.peek();
                switch (token) {

                    case BEGIN_OBJECT:
                        in.beginObject();

                        while (in.hasNext()) {
                            String key = in.nextName();
                            // Reads the whole value, nested objects and arrays included, as one
                            // JsonElement, so keys other than "t" and "code" are kept intact. A
                            // repeated key replaces the earlier entry in data, and a repeated "t"
                            // replaces the type.
                            JsonElement value = TypeAdapters.JSON_ELEMENT.read(in);
                            data.add(key, value);
                            if (key.equals("t")) {
                                // getAsString accepts a JSON string or number. The same text
                                // becomes the base response's type, which the enum-based switches
                                // later read.
                                type = value.getAsString();
                                baseResponse.setType(type);
                            } else if (key.equals("code")) {
                                // getAsInt takes a numeric value or numeric text, for example
                                // "code":200 or "code":"200".
                                baseResponse.setCode(value.getAsInt());
                            }
                        }
                        in.endObject();
                        break;

                    // Builds the same result as the tail after the loop. It is used when this
                    // token is seen inside the loop rather than ending it.
                    case END_DOCUMENT:
                        in.close();

                        LogUtil.log("response:" + data.toString());

                        if (!TextUtils.isEmpty(type)) {

                            // The parser returns a typed subclass for the types it knows, or null.
                            // On null the base response is kept, together with the re-serialized
                            // data.
                            SocketBaseResponse re = SocketResponseParser.getInstance().parse(type, baseResponse,
                                    data, gson);

                            if (re != null) {


                                    // A typed response carries an empty JSON string.
                                    // handleResponse still receives the raw frame text separately
                                    // from onMessage.
                                    result = new ResponseResult(re,"");


                            } else {
                                result = new ResponseResult(baseResponse,
                                        gson.toJson(data));
                            }
                        } else {
                            result = new ResponseResult(baseResponse,
                                    gson.toJson(data));
                        }

                        return result;


                    // These branches consume a stray name or closing token, so each pass of the
                    // loop moves the reader forward.
                    case NAME:
                        in.nextName();
                        break;

                    case END_OBJECT:
                        in.endObject();
                        break;
                    case END_ARRAY:
                        in.endArray();
                        break;
                    default:
                        break;

                }
            }
            // Normal exit path, reached once the top-level object has been consumed. It makes the
            // same three-way choice as the END_DOCUMENT branch.
            LogUtil.log("response:" + data.toString());
            in.close();
            if (!TextUtils.isEmpty(type)) {

                // Same rule as above: a typed response when the parser knows the type, otherwise
                // the base response with the data as text.
                SocketBaseResponse re = SocketResponseParser.getInstance().parse(type, baseResponse, data,
                        gson);

                if (re != null) {

                    result = new ResponseResult(re,"");

                } else {
                    result = new ResponseResult(baseResponse, gson.toJson(data));
                }
            } else {
                result = new ResponseResult(baseResponse, gson.toJson(data));
            }


            return result;

        }
    };
    /**
     * Set only in onOpen and cleared in reset() or after a close. sendBody and enterRoom read it
     * to decide whether anything can be sent.
     */
    WebSocket webSocket;
    /**
     * Shared Gson from JsonUtil, used for every request body and every typed response parsed in
     * this class.
     */
    private Gson gson = JsonUtil.getGson();

    /**
     * Private, so the instance comes only from the holder that getInstance reads.
     */
    private SocketManager() {

    }

    /**
     * Returns the holder's instance. Initializing SingletonHolder creates it once, on the first
     * call, and that first caller's thread also becomes the handler's thread.
     */
    public static synchronized SocketManager getInstance() {

        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this class once, when INSTANCE is first read, so the manager is built
     * lazily and only once.
     */
    private static class SingletonHolder {
        static final SocketManager INSTANCE = new SocketManager();
    }

    /**
     * Stores one story-attitude frame in its own Realm transaction on the calling thread: the
     * message (skipped when its localId already exists), the sender user and the shared story
     * session. -2147483643 equals -Integer.MAX_VALUE + 4, the same otherUserId that
     * saveSessionDetail uses, so both paths update one session row.
     */
    public static void saveLiveStoryAttitude(LiveStoryAttitudeResponse liveStoryAttitudeResponse) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        saveStoryAttitudeMessage(realm, liveStoryAttitudeResponse);
        // findOrCreateUser leaves an existing user as it is, so a new avatar or nickname in this
        // frame is not copied onto a stored user.
        RealmUser user = findOrCreateUser(realm, liveStoryAttitudeResponse.getFromId(), liveStoryAttitudeResponse.getAvatar(), liveStoryAttitudeResponse.getFromNick());
        RealmSessionDetail sessionUserChat = (RealmSessionDetail) realm.where(RealmSessionDetail.class).equalTo("otherUserId", Integer.valueOf(-2147483643)).findFirst();
        // The new session's id is the current millis followed by the sender id as text; for
        // example 1000 and 42 give "100042". Unread starts at 1 and remind at 1.
        if (sessionUserChat == null) {
            sessionUserChat = new RealmSessionDetail.Builder()
                    .setLocalId(liveStoryAttitudeResponse.getLocalId()).setOtherUserId(-2147483643)
                    .setId(System.currentTimeMillis() + "" + liveStoryAttitudeResponse.getFromId())
                    .setUserFromId(liveStoryAttitudeResponse.getFromId()).setType(liveStoryAttitudeResponse.getChatType())
                    .setCreateTime(liveStoryAttitudeResponse.getCreateTime()).setContent(liveStoryAttitudeResponse.getContent())
                    .setUser(user).setUnreadCount(1).setFromSystem(liveStoryAttitudeResponse.getFromSystem()).setRemind(1).setFriendState(RelationType.FOLLOWED.getCode()).build();
        } else {
            sessionUserChat.setContent(liveStoryAttitudeResponse.getContent());
            sessionUserChat.setCreateTime(liveStoryAttitudeResponse.getCreateTime());
            // Unread is set to 1, not incremented, so any number of attitude frames leave it at 1.
            sessionUserChat.setUnreadCount(1);
            sessionUserChat.setUser(user);
        }
        // Upsert by primary key. For a row that already exists, this writes the field changes made
        // above.
        realm.copyToRealmOrUpdate(sessionUserChat);
        // Commit and close on the caller's thread. After this the next Realm read sees the new
        // session content.
        realm.commitTransaction();
        realm.close();
    }

    private static final long DELAY_MS = 5000L;
    private static final long INTERVAL_MS = 5000L;
    private static final int CODE_EXTRA = 1002;

    // Parses a raw socket message into the response type for its message type and posts the matching event.
    public static void dispatchSocketMessage(Gson gson, String body, SocketBaseResponse socketResponse, boolean mainThread) {
        // A switch on an enum throws NullPointerException for null, so a frame with no recognized
        // type posts nothing.
        if (socketResponse.getType()==null){
            return;
        }
        // Each case re-parses the raw body with Gson into its own response class and posts the
        // matching event on the default EventBus, from the calling thread. A type with no case
        // here falls through the switch, and no event is posted.
        switch (socketResponse.getType()){
            case PUB_MESSAGE://聊天消息
                // The raw body is parsed again here, independent of any typed response the adapter
                // built.
                LiveChatResponse chatResponse = gson.fromJson(body, LiveChatResponse.class);
                LogUtil.debug("LiveChatData parserJsonAndEvent socket=" + body);
                EventBus.getDefault().post(new LiveChatEvent(chatResponse));
                break;
            case NEW_LIKE://点赞消息
                NewLikeResponse likeResponse = gson.fromJson(body, NewLikeResponse.class);
                EventBus.getDefault().post(new NewLikeRoomEvent(likeResponse));
                break;
            case KICK_SEAT: //提麦消息
                KickSeatUserResponse kickSeatUserResponse = gson.fromJson(body, KickSeatUserResponse.class);
                EventBus.getDefault().post(new KickSeatUserResponseEvent(kickSeatUserResponse));
                break;
            case KICK_PROMPT:   //提麦提示
                KickSeatUserSussResponse kickSeatUserSussResponse = gson.fromJson(body, KickSeatUserSussResponse.class);
                EventBus.getDefault().post(new KickSeatUserSussResponseEvent(kickSeatUserSussResponse));
                break;
            case OWNER_STOP_LIVE: //主播点删关播
                OwnerStopLiveResponse ownerStopLiveResponse = gson.fromJson(body, OwnerStopLiveResponse.class);
                    EventBus.getDefault().post(new OwnerStopLiveEvent(ownerStopLiveResponse));
                break;
            case STOP_LIVE:
                EventBus.getDefault().post(new StopLiveEvent(gson.fromJson(body,StopLiveResponse.class)));
                break;
            case QUIT_ROOM:
                LiveOwnerLeaveResponse liveOwnerLeaveResponse = gson.fromJson(body, LiveOwnerLeaveResponse.class);
                EventBus.getDefault().post(new LiveOwnerLeaveEvent(liveOwnerLeaveResponse));
                break;
            case LIVE_OWNER_BACK:
                LiveOwnerBackResponse liveOwnerBackResponse = gson.fromJson(body, LiveOwnerBackResponse.class);
                EventBus.getDefault().post(new LiveOwnerBackEvent(liveOwnerBackResponse));
                break;
            case STATE:
                RoomInfoResponse liveStatusResponse = gson.fromJson(body, RoomInfoResponse.class);
                // postSticky keeps the last RoomInfoEvent, so a subscriber that registers later
                // still receives the current room state.
                EventBus.getDefault().postSticky(new RoomInfoEvent(liveStatusResponse));
                break;
            case EXCERPT:
                ExcerptResponse excerptResponse = gson.fromJson(body, ExcerptResponse.class);
                EventBus.getDefault().post(new ExcerptEvent(excerptResponse));
                break;
            case ENTER_ROOM:
                EnterRoomErrorResponse enterRoomErrorResponse = gson.fromJson(body, EnterRoomErrorResponse.class);
                EventBus.getDefault().post(new EnterRoomErrorEvent(enterRoomErrorResponse));
                break;
            case PROPS:
                PropsResponse propsResponse = gson.fromJson(body, PropsResponse.class);
                    EventBus.getDefault().post(new PropsEvent(propsResponse));
                break;
            case HALF_PROPS:
                PropsResponse halfPropsResponse = gson.fromJson(body, PropsResponse.class);
                // Same payload class as PROPS, marked halfway before it is posted as a
                // HalfPropsEvent.
                halfPropsResponse.setHalfway(true);
                    EventBus.getDefault().post(new HalfPropsEvent(halfPropsResponse));
                break;
            case ENTER_GAME:
                try {
                    // The game id decides the response class. org.json reads "gid" first, and a
                    // body without it posts nothing. Any parse error is printed and dropped.
                    // Example: a gid equal to GameType.ODYSSEY.getCode() gives
                    // EnterGameOdysseyEvent, while an id that matches none of the four listed
                    // games falls to the generic EnterGameEvent.
                    JSONObject jsonObject=new JSONObject(body);
                    if (jsonObject.has("gid")){
                        int gid = jsonObject.getInt("gid");
                        if (gid== GameType.TEN_FLIGHT.getCode()){
                            EnterGameTenFightResponse enterGameTenFightResponse = gson.fromJson(body, EnterGameTenFightResponse.class);
                            EventBus.getDefault().post(new EnterGameTenFlightEvent(enterGameTenFightResponse));
                        }else if (gid==GameType.HUNDRED_BAIJIALE.getCode()){
                            EnterGameBaccaratResponse enterGameBaccaratResponse = gson.fromJson(body, EnterGameBaccaratResponse.class);
                            EventBus.getDefault().post(new EnterGameBaccaratEvent(enterGameBaccaratResponse));
                        }else if (gid==GameType.THREE_KINGDOMS.getCode()){
                            EnterGameThreeKingdomsResponse enterGameThreeKingdomsResponse = gson.fromJson(body, EnterGameThreeKingdomsResponse.class);
                            EventBus.getDefault().post(new EnterGameThreeKingdomsEvent(enterGameThreeKingdomsResponse));
                        }else if (gid==GameType.ODYSSEY.getCode()){
                            EnterGameOdysseyResponse enterGameOdysseyResponse = gson.fromJson(body, EnterGameOdysseyResponse.class);
                            EventBus.getDefault().post(new EnterGameOdysseyEvent(enterGameOdysseyResponse));
                        }else {
                            // Fallback for every other game id, parsed into the generic
                            // EnterGameResponse.
                            EnterGameResponse enterGameResponse = gson.fromJson(body, EnterGameResponse.class);
                            EventBus.getDefault().post(new EnterGameEvent(enterGameResponse));
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case HUNDRED_BULL_ENTER_GAME://百人牛牛进游戏
                // Hundred-bull entry uses its own message type rather than the gid switch above.
                EnterGameHundredResponse hundredResponse = gson.fromJson(body, EnterGameHundredResponse.class);
                EventBus.getDefault().post(new EnterGameHundredEvent(hundredResponse));
                break;
            case HUNDRED_BULL_POUR_IN://倒注 上分下分
                HundredBullBetInfoResponse pourInInfoResponse = gson.fromJson(body, HundredBullBetInfoResponse.class);
                EventBus.getDefault().post(new HundredBullBetInfoEvent(pourInInfoResponse));
                break;
            case UPLOAD_USER_BET_INFO:
                // Same class and event as HUNDRED_BULL_POUR_IN, so subscribers of
                // HundredBullBetInfoEvent receive both kinds through one event.
                HundredBullBetInfoResponse betInfoResponse = gson.fromJson(body, HundredBullBetInfoResponse.class);
                EventBus.getDefault().post(new HundredBullBetInfoEvent(betInfoResponse));
                break;
            case HUNDRED_BULL_START_GAME://百人牛牛开新局；
                GameNewHundredResponse gameNewHundredResponse = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().post(new HundredNewGameEvent(gameNewHundredResponse));
                break;
            case QUIT_GAME:
                StopGameResponse stopGameResponse = gson.fromJson(body, StopGameResponse.class);
                EventBus.getDefault().post(new StopGameEvent(stopGameResponse));
                break;
                case BEGIN_ADD_SEAT:
                    BeginAddSeatResponse beginAddSeatResponse = gson.fromJson(body, BeginAddSeatResponse.class);
                    break;
            case ADD_ASSIST:
                AddAssistResponse addAssistResponse = gson.fromJson(body, AddAssistResponse.class);
                EventBus.getDefault().post(new AddAssistEvent(addAssistResponse));
                break;

            case REMOVE_ASSIST:
                RemoveAssistResponse removeAssistResponse = gson.fromJson(body, RemoveAssistResponse.class);
                EventBus.getDefault().post(new RemoveAssistEvent(removeAssistResponse));
                break;
            case ADD_PERMASSIST:
                AddPermassistResponse addPermassistResponse = gson.fromJson(body, AddPermassistResponse.class);
                // The frame's code is passed along with the parsed body. The same holds for
                // REMOVE_PERMASSIST and DANMAKU.
                EventBus.getDefault().post(new AddPermassistEvent(addPermassistResponse, socketResponse.getCode()));
                break;
            case REMOVE_PERMASSIST:
                RemovePermassistResponse removePermassistResponse = gson.fromJson(body, RemovePermassistResponse.class);
                EventBus.getDefault().post(new RemovePermassistEvent(removePermassistResponse, socketResponse.getCode()));
                break;
            case LIST_PERMASSIST:
                ListPermassistResponse listPermassistResponse = gson.fromJson(body, ListPermassistResponse.class);
                EventBus.getDefault().post(new ListPermassistEvent(listPermassistResponse));
                break;
            case SERVER_ALERT:
                ServerAlertResponse alertResponse = gson.fromJson(body, ServerAlertResponse.class);
                // Shown on the current activity through the main looper rather than posted on the
                // EventBus.
                postServerAlert(alertResponse);
                break;
            case USER_FREEZE:
                UserFreezeResponse userFreezeResponse = gson.fromJson(body, UserFreezeResponse.class);
                EventBus.getDefault().post(new UserFreezeEvent(userFreezeResponse));
                break;
            case USER_SEALED:
                UserSealedResponse userSealedResponse = gson.fromJson(body, UserSealedResponse.class);
                // The sealed id is recorded, and the hidden ids are reloaded, before the check
                // below. When the sealed id is the signed-in user's, the socket is disconnected
                // first and the event is posted afterwards.
                notifyUserChanged(userSealedResponse.getUserId());
                User user = KratosApplication.getCurrentUser();
                if (user != null && userSealedResponse.getUserId() == user.getUserId()) {
                    DataClient.disconnectSocket();
                }
                EventBus.getDefault().post(new UserSealedEvent(userSealedResponse));
                break;
            case ADD_SEAT:
                AddSeatResponse addSeatResponse = gson.fromJson(body, AddSeatResponse.class);
                EventBus.getDefault().post(new AddSeatEvent(addSeatResponse));
                break;
            case USER_LEVEL_UPGRADE:
                UserLevelUpgradeResponse userLevelUpgradeResponse = gson.fromJson(body, UserLevelUpgradeResponse.class);
                EventBus.getDefault().post(new UserLevelUpgradeEvent(userLevelUpgradeResponse));
                break;
            case HOLD_MIC:
                HoldMicResponse holdMicResponse = gson.fromJson(body, HoldMicResponse.class);
                EventBus.getDefault().post(new HoldMicEvent(holdMicResponse));
                break;
            case BET:
                BetResponse betResponse = gson.fromJson(body, BetResponse.class);
                EventBus.getDefault().post(new BetResponseEvent(betResponse));
                break;
            case BETTING:
                BettingResponse bettingResponse = gson.fromJson(body, BettingResponse.class);
                EventBus.getDefault().post(new BettingResponseEvent(bettingResponse));
                break;
            case UNBETTING:
                BettingResponse unbettingChangeResponse = gson.fromJson(body, BettingResponse.class);
                EventBus.getDefault().post(new UnBettingResponseEvent(unbettingChangeResponse));
                break;
            case ENABLE_PUB_MESSAGE://解禁
                ChangeLiveViewerPubMessageStateResponse changePubMessageStateResponse = gson.fromJson(body, ChangeLiveViewerPubMessageStateResponse.class);
                // false marks the ban as lifted. DISABLE_PUB_MESSAGE below posts the same event
                // class with true.
                EventBus.getDefault().post(new ChangeLiveViewerPubMessageStateEvent(changePubMessageStateResponse,false));
                break;
            case DISABLE_PUBMSG_PROMPT: //禁言提示给主播
                ChangeLiveViewerPubMessageStateResponse changePubMessageStateRes = gson.fromJson(body, ChangeLiveViewerPubMessageStateResponse.class);
                // Goes to the owner as a separate event class, although the payload class is the
                // same as for the viewer.
                EventBus.getDefault().post(new ChangeLiveOwnerPubMessageStateEvent(changePubMessageStateRes));
                break;
            case DISABLE_PUB_MESSAGE: //禁言
                ChangeLiveViewerPubMessageStateResponse changePubMessageStateRese = gson.fromJson(body, ChangeLiveViewerPubMessageStateResponse.class);
                EventBus.getDefault().post(new ChangeLiveViewerPubMessageStateEvent(changePubMessageStateRese,true));
                break;
            case KICK_OUT://踢出房间消息处理
                KickUserFromRoomResponse kickUserFromRoomResponse = gson.fromJson(body, KickUserFromRoomResponse.class);
                EventBus.getDefault().post(new KickUserFromRoomEvent(kickUserFromRoomResponse));
                break;
            case KICK_OUT_PROMPT:
                KickUserFromRoomResponse kickUserFromRoomRes = gson.fromJson(body, KickUserFromRoomResponse.class);
                EventBus.getDefault().post(new KickUserFromRoomToOwnerEvent(kickUserFromRoomRes));
                break;
            case BET_RESULT:
                GameResultResponse gameResultResponse = gson.fromJson(body, GameResultResponse.class);
                EventBus.getDefault().post(new GameResultEvent(gameResultResponse));
                break;
            case BEGIN_DEAL:
                // Posted as raw text; it is not parsed here.
                EventBus.getDefault().post(new BeginDealResponseEvent(body));
                break;
            case COIN_DES:
                GameResultCoinDescResponse gameResultCoinDescResponse = gson.fromJson(body, GameResultCoinDescResponse.class);
                EventBus.getDefault().post(new GameResultCoinDescEvent(gameResultCoinDescResponse));
                break;
            case QUERY_COUNT:
                LiveAccountResponse liveAccountResponse = gson.fromJson(body, LiveAccountResponse.class);
                EventBus.getDefault().post(new QueryLiveAccountResponseEvent(liveAccountResponse));
                break;
            case GET_HIS_BET_RESULT:
                DiceBetHisResponse diceBetHisResponse = gson.fromJson(body, DiceBetHisResponse.class);
                EventBus.getDefault().post(new DiceBetHisResponseEvent(diceBetHisResponse));
                break;
            case GAME_TURN:
                GameTurnResponse gameTurnResponse = gson.fromJson(body, GameTurnResponse.class);
                EventBus.getDefault().post(new GameTurnEvent(gameTurnResponse));
                break;
            case USER_BLACK_JACK_AUTOCARD:
                BlackJackAutoCardResponse blackJackAutoCardResponse = gson.fromJson(body, BlackJackAutoCardResponse.class);
                EventBus.getDefault().post(new BlackJackAutoCardEvent(blackJackAutoCardResponse));
                break;
            case GAME_CALL:
                GameUserCallResponse gameUserCallResponse = gson.fromJson(body, GameUserCallResponse.class);
                EventBus.getDefault().post(new GameCallEvent(gameUserCallResponse));
                break;
            case USER_BLACK_JACK_SUSPEND:
                BlackJackUserSuspendResponse blackJackUserSuspendResponse=gson.fromJson(body,BlackJackUserSuspendResponse.class);
                EventBus.getDefault().post(new BlackJackUserSuspendEvent(blackJackUserSuspendResponse));
                break;
            case USER_BLACK_JACK_DOUBLE:
                BlackJackUserDoubleResponse blackJackUserDoubleResponse = gson.fromJson(body, BlackJackUserDoubleResponse.class);
                EventBus.getDefault().post(new BlackJackUserDoubleEvent(blackJackUserDoubleResponse));
                break;
            case USER_ENTER_ROOM:
                UserEnterRoomResponse userEnterRoomResponse = gson.fromJson(body, UserEnterRoomResponse.class);
                EventBus.getDefault().post(new UserEnterRoomEvent(userEnterRoomResponse));
                break;
            case USER_FOLLOW_ANCHOR:
                UserFollowAnchorResponse userFollowAnchorResponse = gson.fromJson(body, UserFollowAnchorResponse.class);
                    EventBus.getDefault().post(new UserFollowAnchorEvent(userFollowAnchorResponse));
                break;
            case OP_PUB_MESSAGE:
                SystemMessageResponse systemMessageResponse = gson.fromJson(body, SystemMessageResponse.class);
                EventBus.getDefault().post(new SystemMessageEvent(systemMessageResponse));
                break;
            case GET_USERS:
                LiveUsersResponse liveUsersResponse = gson.fromJson(body, LiveUsersResponse.class);
                EventBus.getDefault().post(new LiveUsersEvent(liveUsersResponse));
                break;
            case CLOSE_LIVE:
                CloseLiveResponse closeLiveResponse = gson.fromJson(body, CloseLiveResponse.class);
                // Only the room id and the owner video URL reach the event.
                EventBus.getDefault().post(new CloseLiveEvent(closeLiveResponse.getRoomId(), closeLiveResponse.getOwnerVideoUrl()));
                break;
            case ANDROID_UPGRADE:
                // The parsed response is not passed on. Only the main-looper call below follows.
                VersionUpgradeResponse versionUpgradeResponse = gson.fromJson(body, VersionUpgradeResponse.class);
                // A new build was published: the open screen asks for it and offers the update.
                new Handler(Looper.getMainLooper()).post(SocketManager::checkChannel);
                break;
            case SEND_REDENV:   //发送红包
                SendPacketResponse sendPacketResponse = gson.fromJson(body, SendPacketResponse.class);
                EventBus.getDefault().post(new SendRedPacketEvent(sendPacketResponse));
                break;
            case SNATCH_REDENV: //抢红包
                SnatchResponse snatchResponse = gson.fromJson(body, SnatchResponse.class);
                EventBus.getDefault().post(new SnatchPacketEvent(snatchResponse));
                break;
            case LIST_REDENV:   //抢红包记录
                PacketListResponse packetListResponse = gson.fromJson(body, PacketListResponse.class);
                EventBus.getDefault().post(new PacketListEvent(packetListResponse));
                break;
            case RED_ENV_EXPIRED:
                RedEnvelopeResponse redEnvelopeResponse = gson.fromJson(body, RedEnvelopeResponse.class);
                EventBus.getDefault().post(new RedExpiredEvent(redEnvelopeResponse));
                break;
            case DANMAKU:
                DanmakuResponse danmakuResponse = gson.fromJson(body, DanmakuResponse.class);
                EventBus.getDefault().post(new DanmakuEvent(danmakuResponse, socketResponse.getCode()));
                break;
            case CHAT_STATUS:
                UserStatusInfo userStatusInfo = gson.fromJson(body, UserStatusInfo.class);
                // Only the status field reaches the event.
                EventBus.getDefault().post(new ChatStatusEvent(userStatusInfo.status));
                break;
            case GOLD:
                FlappyGoldResponse flappyGoldResponse = gson.fromJson(body, FlappyGoldResponse.class);
                EventBus.getDefault().post(new FlappyGoldEvent(flappyGoldResponse));
                break;
            case AUTO_PUB_CARD:
                GameAutoPubCardResponse gameAutoPubCardResponse = gson.fromJson(body, GameAutoPubCardResponse.class);
                EventBus.getDefault().post(new GameAutoPubCardEvent(gameAutoPubCardResponse));
                break;
            case DUUDLE:
                GetDrawGuessSelectSubjectResponse getDrawGuessSelectSubjectResponse=gson.fromJson(body, GetDrawGuessSelectSubjectResponse.class);
                EventBus.getDefault().post(new GetDrawGuessSelectSubjectEvent(getDrawGuessSelectSubjectResponse));
                break;
            case GET_FRIENDS:
                GetFriendsResponse getFriendsResponse=gson.fromJson(body, GetFriendsResponse.class);
                EventBus.getDefault().post(new GetFriendsEvent(getFriendsResponse));
                break;
            case RESET_TIME:
                DrawGuessResetTimeResponse drawGuessResetTimeResponse=gson.fromJson(body, DrawGuessResetTimeResponse.class);
                EventBus.getDefault().post(new DrawGuessResetTimeEvent(drawGuessResetTimeResponse));
                break;
            case GET_RESULT:
                PublicAnswerResponse publicAnswerResponse=gson.fromJson(body, PublicAnswerResponse.class);
                EventBus.getDefault().post(new PublicAnswerEvent(publicAnswerResponse));
                break;
            case CLUE:
                BuyClueResponse buyClueResponse=gson.fromJson(body, BuyClueResponse.class);
                EventBus.getDefault().post(new BuyClueEvent(buyClueResponse));
                break;
            case DUUDLE_IMAGE:
                DrawGuessPostImageResponse drawGuessPostImageResponse = gson.fromJson(body, DrawGuessPostImageResponse.class);
                EventBus.getDefault().post(new DrawGuessPostImageEvent(drawGuessPostImageResponse));
                break;
            case TOPHUP:
            // TOPHUP falls through to this case, so both types share one response class and one
            // event.
            case TOPENTERR:
                TopenTerrResponse topenTerrResponse=gson.fromJson(body,TopenTerrResponse.class);
                EventBus.getDefault().post(new TopenTerrEvent(topenTerrResponse));
                break;
            case TOP_WINNER_ENTERR://赌神进场提示
                TopWinnerEnTerrResponse topWinnerEnTerrResponse=gson.fromJson(body,TopWinnerEnTerrResponse.class);
                EventBus.getDefault().post(new TopWinnerEnTerrEvent(topWinnerEnTerrResponse));
                LogUtil.info("接收到赌神进场信息 = "+ JsonUtil.toJson(topWinnerEnTerrResponse));
                break;
            case CHANGE_PUSH_VIDEO://切换推流地址
                LiveChangePushUrlResponse liveChangeVideoResponse=gson.fromJson(body,LiveChangePushUrlResponse.class);
                EventBus.getDefault().post(new LiveChangePushUrlEvent(liveChangeVideoResponse));
                break;
            case CHANGE_PULL_VIDEO:
                LiveChangePullUrlResponse liveChangePullResponse=gson.fromJson(body,LiveChangePullUrlResponse.class);
                EventBus.getDefault().post(new LiveChangePullUrlEvent(liveChangePullResponse));
                break;
            case PHONE:
                PlayerCallPhoneStateResponse playerCallPhoneStateResponse=gson.fromJson(body,PlayerCallPhoneStateResponse.class);
                EventBus.getDefault().post(new PlayerCallPhoneStateEvent(playerCallPhoneStateResponse));
                break;
            case SWITCH_ASSIST_SOUND:
                RoomUserNotice userNotice=gson.fromJson(body,RoomUserNotice.class);
                EventBus.getDefault().post(new SwitchAssistEvent(userNotice));
                break;
            case ASSIST_MATERIAL:
                RoomSoundInfo roomSoundInfo=gson.fromJson(body,RoomSoundInfo.class);
                EventBus.getDefault().post(new AssistMaterialEvent(roomSoundInfo));
                break;
            case OPEN_BOX:
                GiftBoxResponse giftBoxResponse=gson.fromJson(body,GiftBoxResponse.class);
                EventBus.getDefault().post(new OpenBoxEvent(giftBoxResponse));
                break;
            case RANK_RISE_NOTICE:
                RankRiseNoticeResponse rankRiseNoticeResponse=gson.fromJson(body,RankRiseNoticeResponse.class);
                EventBus.getDefault().post(new RankRiseNoticeEvent(rankRiseNoticeResponse));
                break;
            case OTHER_UP_GRADE:
                OtherUpGradeResponse otherUpGradeResponse=gson.fromJson(body,OtherUpGradeResponse.class);
                EventBus.getDefault().post(new OtherUpGradeEvent(otherUpGradeResponse));
                break;
            case LIVE_ALERT:
                LiveAlertResponse liveAlertResponse = gson.fromJson(body, LiveAlertResponse.class);
                // Not posted. saveAlertMessage writes the alert to Realm on the calling thread.
                saveAlertMessage(liveAlertResponse);
                break;
            case BEGIN_RAISE: //开始抢庄
                BeginRaiseResponse beginRaiseResponse=gson.fromJson(body,BeginRaiseResponse.class);
                EventBus.getDefault().post(new BeginRaiseEvent(beginRaiseResponse));
                break;
            case BANKER:    //抢庄
                BankerResponse bankerResponse=gson.fromJson(body,BankerResponse.class);
                EventBus.getDefault().post(new BankerResponseEvent(bankerResponse));
                break;
            case SET_PUBMSG_GRADE://等级限制变动
                ChangeLiveCommentLevelRestrictionSussResponse changeLiveCommentLevelRestrictionSussResponse=gson.fromJson(body,ChangeLiveCommentLevelRestrictionSussResponse.class);
                EventBus.getDefault().post(new ChangeLiveCommentLevelRestrictionSussEvent(changeLiveCommentLevelRestrictionSussResponse));
                break;
            case HUNDRED_BULL_BANKER_UP://百人牛牛上庄
                BankerChangeResponse bankerUpResponse = gson.fromJson(body, BankerChangeResponse.class);
                EventBus.getDefault().post(new HundredBullBankEvent(bankerUpResponse));
                break;
            case HUNDRED_BULL_BANKER_DOWN://百人牛牛下庄
                BankerChangeResponse bankerOutResponse = gson.fromJson(body, BankerChangeResponse.class);
                EventBus.getDefault().post(new HundredBullUnbankEvent(bankerOutResponse));
                break;
            case HUNDRED_BULL_HAVE_NEW_BANKER://新庄家登场提示
                // Posted with a null payload, unlike HUNDRED_BULL_BANKER_UP, which carries a body.
                // Subscribers of HundredBullBankEvent receive both forms.
                EventBus.getDefault().post(new HundredBullBankEvent(null));
                break;
            case HUNDRED_BULL_HAVE_DOWN_BANKER://下庄提示
                // Null payload as well, sharing the event class with HUNDRED_BULL_BANKER_DOWN.
                EventBus.getDefault().post(new HundredBullUnbankEvent(null));
                break;
            case HUNDRED_BULL_DEAL_POKER://牌结果
                DealPokerReturnResponse dealPokerReturnResponse=gson.fromJson(body,DealPokerReturnResponse.class);
                EventBus.getDefault().post(new HundredBullDealPokerReturnEvent(dealPokerReturnResponse));
                break;
            case HUNDRED_BANKER_KICK_OUT:
                EventBus.getDefault().post(new HundredBankerKickoutEvent());
                break;
            case HUNDRED_UP_BANER://上庄
                HundredUpBankerResponse hundredUpBankerResponse=gson.fromJson(body,HundredUpBankerResponse.class);
                EventBus.getDefault().post(new HundredUpBankerEvent(hundredUpBankerResponse));
                break;
            case BROADCAST://开启广播
                AroundBroadcastResponse aroundBroadcastResponse=gson.fromJson(body,AroundBroadcastResponse.class);
                // The flag is set before posting, so a subscriber that reads
                // BaseActivity.broadcastEnabled already sees it as true. FLOAT_WINDOW and TRUMPET
                // do the same.
                BaseActivity.broadcastEnabled=true;
                EventBus.getDefault().post(new BroadcastEvent(aroundBroadcastResponse));
                break;
            case FLOAT_WINDOW:
                FloatWindowResponse floatWindowResponse=gson.fromJson(body,FloatWindowResponse.class);
                BaseActivity.broadcastEnabled=true;
                EventBus.getDefault().post(new FloatWindowEvent(floatWindowResponse));
                break;

            case TRUMPET:
                AroundBroadcastResponse aroundBroadcastR=gson.fromJson(body,AroundBroadcastResponse.class);
                BaseActivity.broadcastEnabled=true;
                EventBus.getDefault().post(new BroadcastEvent(aroundBroadcastR));
                break;
            case LIVE_VIP_ENTER://贵族进场
                LiveVipEnterRoom liveVipEnterRoom=gson.fromJson(body,LiveVipEnterRoom.class);
                EventBus.getDefault().post(new LiveVipEnterEvent(liveVipEnterRoom));
                break;
            case FIGHTDOUBLE:
                FightDoubleInfoResponse fightDoubleInfoResponse=gson.fromJson(body,FightDoubleInfoResponse.class);
                EventBus.getDefault().post(new FightDoubleInfoEvent(fightDoubleInfoResponse));
                break;
            case CREATEFIGHTROOM://格斗创建房间
                FightCreateRoomResponse fightCreateRoomResponse=gson.fromJson(body,FightCreateRoomResponse.class);
                EventBus.getDefault().post(new FightCreateRoomEvent(fightCreateRoomResponse));
                break;
            case FIGHTSETTING:
                FightSettingIDResponse fightSettingIDResponse=gson.fromJson(body,FightSettingIDResponse.class);
                EventBus.getDefault().post(new FightSettingIdEvent(fightSettingIDResponse));
                break;
            case FIGHTSEARCHUSER:
                FightSearchUserResponse fightSearchUserResponse=gson.fromJson(body,FightSearchUserResponse.class);
                EventBus.getDefault().post(new FightSearchUserInfoEvent(fightSearchUserResponse));
                break;
            case FIGHTDEFEAT://投降
                FightSurrenderResponse fightSurrenderResponse=gson.fromJson(body,FightSurrenderResponse.class);
                EventBus.getDefault().post(new FightSurrenderEvent(fightSurrenderResponse));
                break;
            case FIGHTREADY://玩家准备
                FightReadyResponse fightReadyResponse=gson.fromJson(body,FightReadyResponse.class);
                EventBus.getDefault().post(new FightReadyEvent(fightReadyResponse));
                break;
            case FIGHTCARD://发牌
                FightCardDealInfo fightCardDealInfo=gson.fromJson(body,FightCardDealInfo.class);
                EventBus.getDefault().post(new FightCardDealEvent(fightCardDealInfo));
                break;
            case FIGHT_INVITER://邀请人
                FightSendInviteReturnResponse fightSendInviteReturnResponse=gson.fromJson(body,FightSendInviteReturnResponse.class);
                EventBus.getDefault().post(new FightInvitedUserEvent(fightSendInviteReturnResponse));
                break;
            case FIGHT_INVITEE://被邀请人
                FightBeInvitedUserResponse fightBeInvitedUserResponse=gson.fromJson(body,FightBeInvitedUserResponse.class);
                // The flag is set before the invite is posted, following the same pattern as the
                // broadcast cases.
                BaseActivity.fightInviteEnabled=true;
                EventBus.getDefault().post(new FightBeInvitedUserEvent(fightBeInvitedUserResponse));
                break;
            case FIGHT_ACCOUNT:
                FightAccountResponse fightAccountResponse=gson.fromJson(body,FightAccountResponse.class);
                EventBus.getDefault().post(new FightAccountEvent(fightAccountResponse));
                break;
            case FIGHT_INVITE_HANDLER:
                FightInvitedResultResponse fightInvitedResultResponse=gson.fromJson(body,FightInvitedResultResponse.class);
                // The result flag is set before the event is posted.
                BaseActivity.fightResultEnabled=true;
                EventBus.getDefault().post(new FightInvitedResultEvent(fightInvitedResultResponse));
                break;
            case FIGHT_CLOSE:
                FightCloseResponse fightCloseResponse=gson.fromJson(body,FightCloseResponse.class);
                EventBus.getDefault().post(new FightCloseEvent(fightCloseResponse));
                break;
            case LUCK_FRUIT_ENTER_GAME:
                EnterGameLuckFruitResponse enterGameLuckFruitResponse=gson.fromJson(body,EnterGameLuckFruitResponse.class);
                EventBus.getDefault().post(new EnterGameLuckFruitEvent(enterGameLuckFruitResponse));
                break;
            case LUCKY_FRUIT_BIG_PRICE:
                LuckyFruitBigPrize luckyFruitBigPrize=gson.fromJson(body,LuckyFruitBigPrize.class);
                EventBus.getDefault().post(new LuckyFruitBigPrizeEvent(luckyFruitBigPrize));
                break;
            case BACCARAT_ENTER_GAME:
                EnterGameBaccaratResponse enterGameBaccaratResponse=gson.fromJson(body,EnterGameBaccaratResponse.class);
                EventBus.getDefault().post(new EnterGameBaccaratEvent(enterGameBaccaratResponse));
                break;
            case BACCARAT_DEAL_POKER:
                DealBaccaratPokerReturnResponse dealBaccaratPokerReturnResponse=gson.fromJson(body,DealBaccaratPokerReturnResponse.class);
                EventBus.getDefault().post(new BaccaratDealPokerReturnEvent(dealBaccaratPokerReturnResponse));
                break;
            case BACCARAT_GAME_START:
                //百家乐开局，和百人牛一样不做区分
                GameNewHundredResponse gameNewBaccaratResponse = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().post(new HundredNewGameEvent(gameNewBaccaratResponse));
                break;
            case BACCARAT_GAME_BET:
                //百家乐下注，和百人牛一样不做区分
                HundredBullBetInfoResponse betBaccaratResponse = gson.fromJson(body, HundredBullBetInfoResponse.class);
                EventBus.getDefault().post(new HundredBullBetInfoEvent(betBaccaratResponse));
                break;
            case TEN_FLIGHT_ENTER_GANME:
                EnterGameTenFightResponse enterGameTenFightResponse=gson.fromJson(body,EnterGameTenFightResponse.class);
                EventBus.getDefault().post(new EnterGameTenFlightEvent(enterGameTenFightResponse));
                break;
            case TEN_FLIGHT_BET:
                TenFlightBetInfoResponse enterGameTenFlightBetInfoResponse=gson.fromJson(body,TenFlightBetInfoResponse.class);
                EventBus.getDefault().post(new TenFlightBetInfoEvent(enterGameTenFlightBetInfoResponse));
                break;
            case TEN_FLIGHT_GAME_START:
                // Baccarat, ten-flight, three-kingdoms and odyssey round starts all reuse
                // GameNewHundredResponse and HundredNewGameEvent, so one subscriber path handles
                // every new round.
                GameNewHundredResponse tenFlightGameStartRes = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().post(new HundredNewGameEvent(tenFlightGameStartRes));
                break;
            case TEN_FLIGTH_DEAL:
                DealTenFlightPokerReturnResponse dealTenFlightPokerReturnResponse=gson.fromJson(body,DealTenFlightPokerReturnResponse.class);
                EventBus.getDefault().post(new TenFlightDealPokerReturnEvent(dealTenFlightPokerReturnResponse));
                break;
            case SAN_GUO_GAME_START:
                GameNewHundredResponse gameNewResponse = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().post(new HundredNewGameEvent(gameNewResponse));
                break;
            case SAN_GUO_BET:
                // Three-kingdoms bets reuse the ten-flight bet class and event.
                TenFlightBetInfoResponse sanGuoBetResponse = gson.fromJson(body, TenFlightBetInfoResponse.class);
                EventBus.getDefault().post(new TenFlightBetInfoEvent(sanGuoBetResponse));
                break;
            case SAN_GUO_DEAL:
                DealThreeKingdomsPokerReturnResponse threeKingdomsDealResponse = gson.fromJson(body, DealThreeKingdomsPokerReturnResponse.class);
                EventBus.getDefault().post(new ThreeKingdomsDealPokerReturnEvent(threeKingdomsDealResponse));
                break;
            case ODYSSEY_GAME_START:
                GameNewHundredResponse gameNewOdysseyResponse = gson.fromJson(body, GameNewHundredResponse.class);
                EventBus.getDefault().post(new HundredNewGameEvent(gameNewOdysseyResponse));
                break;
            case ODYSSEY_BET:
                OdysseyBetInfoResponse betOdysseyResponse = gson.fromJson(body, OdysseyBetInfoResponse.class);
                EventBus.getDefault().post(new OdysseyBetInfoEvent(betOdysseyResponse));
                break;
            case ODYSSEY_DEAL:
                DealOdysseyPokerReturnResponse dealOdysseyPokerReturnResponse = gson.fromJson(body, DealOdysseyPokerReturnResponse.class);
                EventBus.getDefault().post(new OdysseyDealPokerReturnEvent(dealOdysseyPokerReturnResponse));
                break;
        }
    }
    //长连接调用回调的
    public CapacityView listener;
    /**
     * Reused by the unread path as a marker. handleUnReadJson clears it, saveUnReadMessage sets it
     * on a LIVE_THEME chat, and handleUnReadJson refreshes the theme tab once if it ends up true.
     */
    private static boolean initialized = false;
    /**
     * Holds the capacity byte count read at the previous heartbeat, which is the baseline for the
     * bandwidth difference. -1 forces a plain heartbeat.
     */
    private int retryCount;
    /**
     * Wall-clock millis of the previous heartbeat that had a capacity listener; 0 before the first
     * one.
     */
    private long lastHeartbeatTime;
    /**
     * Window that scheduleCheck gives the server to answer a heartbeat before MSG_PING_TIMEOUT
     * closes the connection.
     */
    private static final long HEARTBEAT_INTERVAL = 5000L;


    /**
     * Stores an alert frame and the alert session in one transaction. A localId that is already
     * present returns at once; the finally block still commits the open, empty transaction and
     * closes the Realm, as it must on every path.
     */
    private static void saveAlertMessage(LiveAlertResponse response) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            if (realm.where(RealmMessage.class).equalTo("localId", response.getLocalId()).findFirst() != null) {
                return;
            }
            // The localId doubles as the primary id, so the duplicate check above and this upsert
            // use the same value as key.
            realm.copyToRealmOrUpdate(new RealmMessage.Builder()
                .setId(response.getLocalId())
                .setUserFromId(response.getFromId())
                .setCreateTime(response.getTime())
                .setType(ChatType.valueOfFromCode(response.getChatType()))
                .setImageWidth(response.getImageWidth())
                .setImageHeight(response.getImageHeight())
                .setFromSystem(response.getFs())
                .setFromNick(response.getNickName())
                .setImage(response.getPic())
                .setDesc(response.getDescription())
                .setKeyDesc(response.getKeyDescription())
                .setTitle(response.getTitle())
                .setAvatar(response.getAvatar())
                .setLocalId(response.getLocalId())
                .setFriendState(RelationType.FOLLOWED.getCode())
                .build());
            // Same transaction: the session update lands together with the message.
            saveAlertSession(realm, response);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Commits whatever the transaction holds, even after a caught exception, and then
            // closes.
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction())
                    realm.commitTransaction();
                realm.close();
            }
        }
    }
    /**
     * Runs inside the caller's transaction. It inserts only when no message has this localId, so a
     * repeated frame changes nothing here.
     */
    private static void saveStoryAttitudeMessage(Realm realm, LiveStoryAttitudeResponse response) {
        if (realm.where(RealmMessage.class).equalTo("localId", response.getLocalId()).findFirst() == null) {
            realm.copyToRealmOrUpdate(new RealmMessage.Builder()
                .setId(response.getLocalId())
                .setUserFromId(response.getFromId())
                .setCreateTime(response.getCreateTime())
                .setType(ChatType.valueOfFromCode(response.getChatType()))
                .setFromSystem(response.getFromSystem())
                .setFromNick(response.getFromNick())
                .setTitle(response.getTitle())
                .setAvatar(response.getAvatar())
                .setLocalId(response.getLocalId())
                .setFriendState(RelationType.FOLLOWED.getCode())
                .setPic(response.getPic())
                .setStoryId(response.getStoryId())
                .setAttitude(response.getAttitude())
                .setContentMessage(response.getContent())
                .build());
        }
    }
    private static void postServerAlert(ServerAlertResponse response) {
        // Frames arrive on a socket thread. The alert is shown from the main looper because it
        // works through the current activity.
        new Handler(Looper.getMainLooper()).post(() -> showServerAlert(response));
    }
    /**
     * Nothing happens when no activity is current at the moment the posted call runs.
     */
    private static void checkChannel() {
        BaseActivity activity = KratosApplication.getCurrentActivity();
        if (activity != null)
            activity.checkChannel();
    }
    /**
     * Looked up when the main-looper call runs, not when the frame arrived, so the activity
     * showing at that moment receives the alert.
     */
    private static void showServerAlert(ServerAlertResponse response) {
        BaseActivity activity = KratosApplication.getCurrentActivity();
        if (activity != null)
            activity.showServerAlert(response);
    }
    /**
     * Order: the sealed id is saved in prefs and the hidden-id set is reloaded on this thread,
     * then the dialog check is posted to the main looper.
     */
    private static void notifyUserChanged(int userId) {
        AppPrefs.addSealedUser(userId);
        KratosApplication.reloadHiddenUserIds();
        new Handler(Looper.getMainLooper()).post(() -> refreshCurrentActivity(userId));
    }
    /**
     * Shows the dialog only when the sealed id is the signed-in user's and an activity is present.
     * Other ids only update the hidden list.
     */
    private static void refreshCurrentActivity(int userId) {
        if (KratosApplication.getCurrentActivity() != null) {
            User user = KratosApplication.getCurrentUser();
            if (user != null && userId == user.getUserId()) {
                KratosApplication.getCurrentActivity().showUserSealedDialog();
            }
        }
    }
    /**
     * Counterpart of saveAlertMessage for an alert found in an unread batch. The caller owns the
     * transaction. A duplicate localId returns before anything is written, including the session.
     */
    private static void saveLiveAlert(Realm realm, UnReadMessage message, boolean updateSession) {
        if (realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst() != null) {
            return;
        }
        realm.copyToRealmOrUpdate(new RealmMessage.Builder()
            .setId(message.getLocalId())
            .setUserFromId(message.getFromUserId())
            .setCreateTime(message.getCreateTime())
            .setType(ChatType.valueOfFromCode(message.getChatType()))
            .setImageWidth(message.getImageWidth())
            .setImageHeight(message.getImageHeight())
            .setFromSystem(message.getFromSystem())
            .setFromNick(message.getFromUserNickName())
            .setImage(message.getPic())
            .setDesc(message.getDescription())
            .setKeyDesc(message.getKeyDescription())
            .setTitle(message.getTitle())
            .setAvatar(message.getAvatarUri())
            .setLocalId(message.getLocalId())
            .setFriendState(RelationType.FOLLOWED.getCode())
            .build());
        // With updateSession false (the unread-chat path), an existing session stays as it is;
        // with true (the last-unread path), it is refreshed from this message.
        saveMessageSession(realm, message, updateSession);
    }
    /**
     * Story-attitude counterpart of saveLiveAlert, with the same duplicate check and the same
     * caller-owned transaction.
     */
    private static void saveStoryMessage(Realm realm, UnReadMessage message, boolean updateSession) {
        if (realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst() != null) {
            return;
        }
        realm.copyToRealmOrUpdate(new RealmMessage.Builder()
            .setId(message.getLocalId())
            .setUserFromId(message.getFromUserId())
            .setCreateTime(message.getCreateTime())
            .setType(ChatType.valueOfFromCode(message.getChatType()))
            .setFromSystem(message.getFromSystem())
            .setFromNick(message.getFromUserNickName())
            .setTitle(message.getTitle())
            .setAvatar(message.getAvatarUri())
            .setLocalId(message.getLocalId())
            .setPic(message.getPic())
            .setFriendState(RelationType.FOLLOWED.getCode())
            .setContentMessage(message.getContentMessage())
            .setAttitude(message.getAttitude())
            .setStoryId(message.getStoryId())
            .build());
        // Goes to the story session, which is keyed differently from the alert session used by
        // saveLiveAlert.
        saveSessionDetail(realm, message, updateSession);
    }
    // alert and unread messages share one session with this reserved otherUserId
    private static void saveAlertSession(Realm realm, LiveAlertResponse response) {
        // Read only when the session is created, for userToId. A null current user at that point
        // throws, and saveAlertMessage's catch prints it.
        User user = KratosApplication.getCurrentUser();
        // -Integer.MAX_VALUE + 3 is -2147483644. saveMessageSession reads and writes the same row,
        // so alerts from either path share one session.
        RealmSessionDetail session = realm.where(RealmSessionDetail.class).equalTo("otherUserId", (-Integer.MAX_VALUE + 3)).findFirst();
        // upsertAlertUser refreshes the nickname and avatar from this frame, unlike
        // findOrCreateUser.
        RealmUser realmUser = upsertAlertUser(realm, response);
        if (session == null) {
            session = new RealmSessionDetail.Builder()
                .setLocalId(response.getLocalId())
                .setOtherUserId((-Integer.MAX_VALUE + 3))
                .setId(response.getLocalId())
                .setUserFromId(response.getFromId())
                .setUserToId(user.getUserId())
                .setType(response.getChatType())
                .setCreateTime(response.getTime())
                .setContent(response.getDescription())
                .setUser(realmUser)
                .setUnreadCount(response.getUnread())
                .setFromSystem(response.getFs())
                .setFriendState(RelationType.FOLLOWED.getCode())
                .setRemind(1)
                .build();
        } else {
            session.setContent(response.getDescription());
            session.setUserFromId(response.getFromId());
            session.setType(response.getChatType());
            session.setCreateTime(response.getTime());
            // Unread is replaced by the server's count, not incremented. For example, an existing
            // 2 and a frame carrying unread 5 leave 5.
            session.setUnreadCount(response.getUnread());
            session.setFromSystem(response.getFs());
            session.setRemind(1);
        }
        realm.copyToRealmOrUpdate(session);
    }
    // story messages share one session with this reserved otherUserId
    private static void saveSessionDetail(Realm realm, UnReadMessage data, boolean updateSession) {
        // -Integer.MAX_VALUE + 4 is -2147483643, the literal that saveLiveStoryAttitude uses for
        // the same row.
        RealmSessionDetail session = realm.where(RealmSessionDetail.class).equalTo("otherUserId", (-Integer.MAX_VALUE + 4)).findFirst();
        RealmUser realmUser = findOrCreateUser(realm, data.getFromUserId(), data.getAvatarUri(), data.getFromUserNickName());
        // A new story session starts at 0 unread, whereas saveLiveStoryAttitude starts its row at
        // 1.
        if (session == null) {
            session = new RealmSessionDetail.Builder()
                .setLocalId(data.getLocalId())
                .setOtherUserId((-Integer.MAX_VALUE + 4))
                .setId(System.currentTimeMillis() + "" + data.getFromUserId())
                .setUserFromId(data.getFromUserId())
                .setType(data.getChatType())
                .setCreateTime(data.getCreateTime())
                .setContent(data.getContentMessage())
                .setUser(realmUser)
                .setUnreadCount(0)
                .setFromSystem(data.getFromSystem())
                .setRemind(1)
                .setFriendState(RelationType.FOLLOWED.getCode())
                .build();
        } else if (updateSession) {
            session.setContent(data.getContentMessage());
            session.setCreateTime(data.getCreateTime());
            session.setUnreadCount(0);
            session.setUser(realmUser);
        }
        // Written even when updateSession is false; unchanged fields are simply stored again.
        realm.copyToRealmOrUpdate(session);
    }
    /**
     * Alert-session writer for unread messages. It follows the same rules as saveAlertSession,
     * except that an existing row changes only when updateSession is true.
     */
    private static void saveMessageSession(Realm realm, UnReadMessage message, boolean updateSession) {
        User user = KratosApplication.getCurrentUser();
        // Same reserved key as saveAlertSession, -2147483644.
        RealmSessionDetail session = realm.where(RealmSessionDetail.class).equalTo("otherUserId", (-Integer.MAX_VALUE + 3)).findFirst();
        RealmUser realmUser = upsertMessageUser(realm, message);
        if (session == null) {
            session = new RealmSessionDetail.Builder()
                .setLocalId(message.getLocalId())
                .setOtherUserId((-Integer.MAX_VALUE + 3))
                .setId(message.getLocalId())
                .setUserFromId(message.getFromUserId())
                .setUserToId(user.getUserId())
                .setType(message.getChatType())
                .setCreateTime(message.getCreateTime())
                .setContent(message.getDescription())
                .setUser(realmUser)
                .setUnreadCount(message.getUnread())
                .setFromSystem(message.getFromSystem())
                .setFriendState(RelationType.FOLLOWED.getCode())
                .setRemind(1)
                .build();
        } else if (updateSession) {
            session.setContent(message.getDescription());
            session.setUserFromId(message.getFromUserId());
            session.setType(message.getChatType());
            session.setCreateTime(message.getCreateTime());
            session.setUnreadCount(message.getUnread());
            session.setFromSystem(message.getFromSystem());
            session.setRemind(1);
        }
        realm.copyToRealmOrUpdate(session);
    }
    /**
     * Returns the stored user unchanged when there is one, so the avatar and nick passed in are
     * used only for a new row.
     */
    private static RealmUser findOrCreateUser(Realm realm, int userId, String avatar, String nickName) {
        RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", userId).findFirst();
        if (realmUser == null) {
            realmUser = new RealmUser.Builder()
                .setUserId(userId)
                .setAvatar(avatar)
                .setNickName(nickName)
                .build();
            realm.copyToRealmOrUpdate(realmUser);
        }
        return realmUser;
    }
    /**
     * Insert or refresh. An existing user's nickname and avatar are overwritten by this frame.
     */
    private static RealmUser upsertAlertUser(Realm realm, LiveAlertResponse response) {
        RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", response.getFromId()).findFirst();
        if (realmUser == null) {
            realmUser = new RealmUser.Builder()
                .setUserId(response.getFromId())
                .setAvatar(response.getAvatar())
                .setNickName(response.getNickName())
                .build();
        } else {
            realmUser.setNickName(response.getNickName());
            realmUser.setAvatar(response.getAvatar());
        }
        realm.copyToRealmOrUpdate(realmUser);
        return realmUser;
    }
    /**
     * Same insert-or-refresh rule as upsertAlertUser, with the fields taken from an unread
     * message.
     */
    private static RealmUser upsertMessageUser(Realm realm, UnReadMessage message) {
        RealmUser user;
        user = realm.where(RealmUser.class).equalTo("userId", message.getFromUserId()).findFirst();
        if (user == null) {
            user = new RealmUser.Builder()
                .setUserId(message.getFromUserId())
                .setAvatar(message.getAvatarUri())
                .setNickName(message.getFromUserNickName())
                .build();
        } else {
            user.setNickName(message.getFromUserNickName());
            user.setAvatar(message.getAvatarUri());
        }
        realm.copyToRealmOrUpdate(user);
        return user;
    }
    /**
     * Builds and sends one heartbeat. The room flag is 1 when roomId is set, and the in-room flag
     * is 1 when inRoom is. With a capacity listener present, the second and later calls add the
     * bit rate since the previous call. synchronized keeps the read and the update of retryCount
     * and lastHeartbeatTime together.
     */
    final synchronized void sendPalpitate() throws IOException {
        PalpitateRequest request;
        if (listener != null) {
            // Cumulative byte count from the listener. Its difference from the stored baseline is
            // the number of bytes sent since the last heartbeat.
            int mByte = listener.getCapacity();
            long mTime = System.currentTimeMillis();
            // A plain request is sent on the first call (both values still 0) or when the baseline
            // is -1. A clock that has not advanced also falls to the plain branch below, avoiding
            // a division by zero.
            if ((lastHeartbeatTime == 0 && retryCount == 0) || retryCount == -1) {
                request = new PalpitateRequest(TextUtils.isEmpty(roomId) ? 0 : 1, inRoom ? 1 : 0);
            } else if (mTime - lastHeartbeatTime > 0) {
                // bytes per second since the last heartbeat, reported in bits
                int bandwidth = (int) ((mByte - retryCount) / ((mTime - lastHeartbeatTime) / 1000.0f)) * 8;
                // Example: 150000 bytes now, 100000 before, 20000 ms apart gives 50000 / 20.0 =
                // 2500 bytes/s, then 2500 × 8 = 20000. The int cast comes before the
                // multiplication, so any fraction is dropped at the bytes stage. A counter that
                // went down gives a negative rate, which is sent as 0.
                if (bandwidth < 0)
                    bandwidth = 0;
                LogUtil.debug("发送带宽dx=" + bandwidth + " mByte=" + mByte + " mLastByte=" + retryCount + " mTime=" + mTime + " mLastTime=" + lastHeartbeatTime);
                request = new PalpitateByteRequest(TextUtils.isEmpty(roomId) ? 0 : 1, bandwidth, inRoom ? 1 : 0);
            } else {
                request = new PalpitateRequest(TextUtils.isEmpty(roomId) ? 0 : 1, inRoom ? 1 : 0);
            }
            // The baseline moves on every branch that had a listener, so the next difference
            // starts from this reading.
            retryCount = mByte;
            lastHeartbeatTime = mTime;
        } else {
            // Without a listener, neither the baseline nor the timestamp changes.
            request = new PalpitateRequest(TextUtils.isEmpty(roomId) ? 0 : 1, inRoom ? 1 : 0);
        }
        LogUtil.debug("PalpitateRequest content:" + gson.toJson(request));
        // Goes through sendBody, so the heartbeat is dropped when no socket is open.
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    /**
     * Clears both stop flags so that isIdle() is true again, then starts a connection unless one
     * is already pending. It must come before any send, because sendBody drops bodies while
     * webSocket is null.
     */
    public synchronized void connect() {
        closing = false;
        forceOffline = false;
        startConnection();
    }
    /**
     * Sends on a new single-thread executor so the caller never blocks on the socket. The socket
     * field is read inside the task, when it runs. If the write throws, including an
     * AssertionError from the socket or a NullPointerException because the field has gone null,
     * the same body is retried through MSG_RESEND after SEND_DELAY (200 ms), and the retry passes
     * the null check below again.
     */
    private void sendBody(RequestBody requestBody) {
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        LogUtil.info("requestBody =" + requestBody.toString());
        // A null socket means not connected or already reset. The body is logged and dropped;
        // there is no queue.
        if (webSocket != null) {
            try {
                singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses the field rather than a captured copy, so a reset between
                            // scheduling and running changes which socket, if any, receives the
                            // body.
                            webSocket.sendMessage(requestBody);
                        } catch (AssertionError | Exception e) {
                            e.printStackTrace();
                            Message message = new Message();
                            message.obj = requestBody;
                            message.what = MSG_RESEND;
                            handler.sendMessageDelayed(message, SEND_DELAY);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.debug("webSocket == null");
        }
    }
    /**
     * connected is set to true before the thread starts, so a second caller sees it set. It
     * returns to false only through reset() or a failed start.
     */
    final void startConnection() {
        if (connected)
            return;
        connected = true;
        startThread();
    }
    /**
     * The new thread runs run(), which queues the OkHttp connect and returns. The outcome arrives
     * through the listener callbacks.
     */
    private void startThread() {
        synchronized (this) {
            try {
                new Thread(this).start();
            } catch (Exception e) {
                // Lets a later startConnection try again, since the guard would otherwise stay set
                // with no thread running.
                connected = false;
            }
            return;
        }
    }
    /**
     * closing is set first, so a MSG_RECONNECT that fires during teardown finds isIdle() false.
     * Then the socket close is started, and the ping timeout, heartbeat and reconnect messages are
     * removed.
     */
    public void stop() {
        this.closing = true;
        closeWebSocket();
        this.resetCheck();
        this.cancelHeartbeat();
        this.cancelTimeoutCheck();
    }
    /**
     * Same teardown as stop() but without setting closing, so isIdle() can stay true and the
     * MSG_RECONNECT path may still reopen the socket later.
     */
    public void closeConnection() {
        closeWebSocket();
        this.resetCheck();
        this.cancelHeartbeat();
        this.cancelTimeoutCheck();
    }
    /**
     * 主动断开连接
     */
    private void closeWebSocket() {
        // Closes on a separate thread so that the caller, often the handler, does not block. The
        // field is checked again inside because reset() from onClose may null it in the meantime.
        if (webSocket != null)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (webSocket != null) {
                            webSocket.close(0, "close");
                            // Cleared here as well as in reset(), so sendBody stops writing as
                            // soon as the close has been issued.
                            webSocket = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
    }
    /**
     * Chat goes to the stored roomId, so enterRoom must have set it first.
     */
    public void sendChat(String text) {
        LiveChatRequest request = new LiveChatRequest(text, roomId);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    /**
     * The mute flag is sent as 1 or 0.
     */
    public void sendSwitchRequest(boolean mute, String userId, int isManager) {
        SwitchRequest request = new SwitchRequest(mute ? 1 : 0, userId, isManager);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendBankerBull(String userId, int mul) {
        BankerRequest request = new BankerRequest(userId, mul);
        LogUtil.debug("bankerBull content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendAddRaise(String userId, int mul) {
        AddRaiseRequest request = new AddRaiseRequest(userId, mul);
        LogUtil.debug("addRaise content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendPushAtPub(int page, int isBand) {
        PushAtPubMessageRequest message = new PushAtPubMessageRequest(page, isBand);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(message)));
    }
    public void sendBankerUp(int mul) {
        HundredBullBankerUpRequest request = new HundredBullBankerUpRequest(mul);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendBankerDown(int mul) {
        HundredBullBankerDownRequest request = new HundredBullBankerDownRequest(mul);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendStartDealPoker(int mul, int mul2) {
        HundredBullStartDealPokerRequest request = new HundredBullStartDealPokerRequest(mul, mul2);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendAtPubMessage(String text, int page, Integer[] mulArr) {
        AtpubMsgRequest request = new AtpubMsgRequest(text, page, mulArr);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendGetFriends(int page, int count, String accid) {
        GetFriendsRequest request = new GetFriendsRequest(page, count, accid);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendMessage(MessageRequest request) {
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    /**
     * The MessageType's content becomes the seat request's type, sent with the stored roomId.
     */
    public void sendSeat(MessageType message) {
        SeatRequest seatRequest = new SeatRequest(message.getContent(), roomId);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(seatRequest)));
    }
    /**
     * The flag is boxed: true sends 1 and false sends null. The request is built twice, once for
     * the log and once to send.
     */
    public void sendLike(int page, boolean is) {
        LogUtil.debug("like content:" + gson.toJson(new LikeRequest(roomId, page, is ? 1 : null)));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new LikeRequest(roomId, page, is ? 1 : null))));
    }
    /**
     * Sends to the stored roomId, like sendLike.
     */
    public void sendLikeCount(int page) {
        LogUtil.debug("pushLikeNum content:" + gson.toJson(new NewLikeRequest(roomId, page)));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new NewLikeRequest(roomId, page))));
    }
    public void sendDiceBetting(String mul) {
        DiceBettingRequest request = new DiceBettingRequest(mul);
        LogUtil.debug("betting content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendDiceUnBetting(String mul) {
        DiceUnBettingRequest request = new DiceUnBettingRequest(mul);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendCommentLevelSetting(int mul, String type) {
        LiveCommentLevelSettingRequest request = new LiveCommentLevelSettingRequest(mul, type);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendViewerListRequest(String fromId, int status, int pubId) {
        LiveViewerListRequest request = new LiveViewerListRequest(fromId, status, pubId);
        LogUtil.debug("getViewerList content:" + request);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendDiceBet(DiceBetRequest request) {
        LogUtil.debug("bet content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendBlackJackBet(BlackJackBetRequest request) {
        LogUtil.debug("betBlackJack content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    private static final long PING_INTERVAL = 5000;
    private static final int FIRST_EVENT_CODE = 1001;
    private static final int SECOND_EVENT_CODE = 1003;
    private static AppDialog dialog;
    private static boolean dialogShown = false;

    /**
     * 俄罗死亡押注
     */
    public void sendRussianBet(RussianBetRequest request) {
        // Logged under the same label as the blackjack bet, then sent unchanged.
        LogUtil.debug("betBlackJack content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendBaijialeBet(BaijialeBetRequest request) {
        LogUtil.debug("baijiale content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendFlappyBird(FlappyBirdRequest request) {
        LogUtil.debug("flappyBird content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendRaise(RaiseRequest request) {
        LogUtil.debug("texasHoldem content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void queryGameAccount(String roomId) {
        LogUtil.info("queryGameAccount content:" + gson.toJson(new QueryLiveAccountRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new QueryLiveAccountRequest(roomId))));
    }

    public void getDiceBetHistory(String roomId) {
        LogUtil.debug("getDiceBetHis content:" + gson.toJson(new DiceBetHisRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new DiceBetHisRequest(roomId))));
    }

    /**
     * The request takes the receiver first, in a different order from this method's parameters.
     */
    public void sendPresentGift(int giftId, int count, String receiverId, int multiple, Integer pageIndex, Integer shopId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PresentGiftRequest(receiverId, giftId, count, multiple, pageIndex, shopId))));
    }

    public void sendRepeatPresentEnd(int giftId, String receiverId, int count) {
        LogUtil.debug("repeatPresentEnd content:" + gson.toJson(new RepeatPresentEndReqest(receiverId, giftId, count)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new RepeatPresentEndReqest(receiverId, giftId, count))));
    }

    public void kickSeatUser(int seatNumber, String userId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new KickSeatUserRequest(seatNumber, userId))));
    }

    /**
     * The literal "sendredenv" is the type passed into the request. The JSON is logged after it
     * has been handed to sendBody.
     */
    public void sendRedEnvelope(String roomId, int allMoney, String type, String value, String amount) {
        String s = gson.toJson(new SendRedPacketRequest("sendredenv", roomId, allMoney, type, value, amount));
        this.sendBody(RequestBody.create(WebSocket.TEXT, s));
        LogUtil.debug("sendredenv=" + s);
    }

    /**
     * Same pattern as sendRedEnvelope with the "snatchredenv" type; the log line reuses the
     * sendredenv label.
     */
    public void snatchRedEnvelope(String roomId, String envId) {
        String s = gson.toJson(new SnatchRedEnvRequest("snatchredenv", roomId, envId));
        this.sendBody(RequestBody.create(WebSocket.TEXT, s));
        LogUtil.debug("sendredenv=" + s);
    }

    /**
     * Paging goes through pageNum and pageSize as given; the type literal is "listredenv".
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

    /**
     * The request is built twice, for the log and for the send, with the same id.
     */
    public void cancelUnReadState(int id) {
        LogUtil.debug("cancelUnReadState content:" + gson.toJson(new CancelUnReadStateRequest(id)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new CancelUnReadStateRequest(id))));
    }

    public void getUnReadChat(int id) {
        LogUtil.debug("getUnReadChat content:" + gson.toJson(new ChatUnReadRequest(id)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new ChatUnReadRequest(id))));
    }
    /**
     * In-room heartbeat delay, computed in enterRoom as seconds times 1000. 0 means the 20 s
     * default is used.
     */
    private long customIntervalMs;

    /**
     * Does nothing while webSocket is null: no field changes and no request is sent.
     * customIntervalMs is written only when inRoom is true. Example: customIntervalS 10 gives
     * 10000 ms, so heartbeats scheduled after this come every 10 s instead of every 20 s; a
     * heartbeat already queued keeps its old delay.
     */
    public void enterRoom(String roomId, boolean isChatroom, boolean inRoom, String head, String name, int customIntervalS) {
        if (webSocket != null) {
            this.inRoom = inRoom;
            if (inRoom) {
                customIntervalMs = customIntervalS * 1000;
            }
            this.roomId = roomId;
            LogUtil.debug("enterRoom enterRoom:" + gson.toJson(new EnterRoomRequest(roomId, isChatroom ? Integer.valueOf(1) : null, head, name)));
            // isChatroom is sent as the boxed value 1, or as null when false.
            this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new EnterRoomRequest(roomId, isChatroom ? Integer.valueOf(1) : null, head, name))));
        }
    }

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


    /**
     * Sent as given; the caller builds the request.
     */
    public void startLiveHundredGame(LiveHundredGameStartRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void enterGameTenFlight(EnterGameTenFlightRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void enterGameOdyssey(EnterGameOdysseyRequest request) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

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
     * The fight setting, search, invite and invite-handler requests below are built from the plain
     * arguments.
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
     * All five values are forwarded unchanged.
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
     * Built twice, once for the log and once for the send.
     */
    public void beginDeal(String roomId, boolean isInit) {
        LogUtil.debug("beginDeal content:" + gson.toJson(new BeginDealRequest(roomId, isInit)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BeginDealRequest(roomId, isInit))));
    }

    /**
     * Sends the screen width and two x positions at one sixth and five sixths of it. Example: a
     * width of 1080 gives 180 and 1080 × 5 / 6 = 900. The multiplication runs before the integer
     * division, which keeps the second value exact for widths divisible by 6.
     */
    public void beginFlappyBirdDeal(String roomId, boolean isInit) {
        List<Integer> list = new ArrayList<Integer>();
        list.add(ScreenUtil.getScreenWidth() / 6);
        list.add(ScreenUtil.getScreenWidth() * 5 / 6);
        FlappyBirdGamePointData data = new FlappyBirdGamePointData(ScreenUtil.getScreenWidth(), list);
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new FlappyBirdBeginDealRequest(roomId, isInit, data, 0))));
    }

    public void sendFlappyBirdBeginDeal(FlappyBirdBeginDealRequest request) {
        LogUtil.debug("flappyBirdBeginDeal content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    public void sendFlappyBirdGold(FlappyBirdGoldRequest request) {
        LogUtil.debug("flappyBirdGold content:" + gson.toJson(request));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }

    /**
     * The type literal is "chatstatus"; open is sent as 1 or 0.
     */
    public void sendInputStatus(boolean open, int rid, int uid) {
        LogUtil.debug("sendInputStatus:" + gson.toJson(new ChatStatusRequest("chatstatus", open ? 1 : 0, rid, uid)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new ChatStatusRequest("chatstatus", open ? 1 : 0, rid, uid))));
    }

    /**
     * A blackjack call goes out as a GameCallRequest with amount 0. texasHoldemUserCall sends the
     * same class with a real amount.
     */
    public void blackJackUserCall(String senderId) {
        LogUtil.debug("blackJackUserCall content:" + gson.toJson(new GameCallRequest(senderId, 0)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new GameCallRequest(senderId, 0))));
    }

    public void sendBetWithAmount(String roomId, String senderId, double latitude) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BetWithAmountRequest(roomId, senderId, latitude))));
    }

    /**
     * Same request class as blackJackUserCall, carrying the chosen amount.
     */
    public void texasHoldemUserCall(String senderId, int amount) {
        LogUtil.debug("texasHoldemUserCall content:" + gson.toJson(new GameCallRequest(senderId, amount)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new GameCallRequest(senderId, amount))));
    }

    public void groupChatRead(int status, int receiverId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new GroupChatReadRequest(status, receiverId))));
    }

    public void blackJackUserDouble(String senderId) {
        LogUtil.debug("blackJackUserDouble content:" + gson.toJson(new BlackJackUserDoubleRequest(senderId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BlackJackUserDoubleRequest(senderId))));
    }

    public void blackJackUserSuspend(String senderId) {
        LogUtil.debug("blackJackUserSuspend content:" + gson.toJson(new BlackJackUserSuspendRequest(senderId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BlackJackUserSuspendRequest(senderId))));
    }

    public void stopGame(String roomId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new StopGameRequest(roomId))));
    }

    public void addSeat(String senderId) {
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new AddSeatRequest(senderId))));
    }

    public void playerPhoneOffHookState(String roomId) {
        LogUtil.info("playerPhoneOffHookState content:" + gson.toJson(new PlayerPhoneCallingStateRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PlayerPhoneCallingStateRequest(roomId))));
    }

    public void getDrawGuessSubject(String roomId) {
        LogUtil.info("getDrawGuessSubject content:" + gson.toJson(new GetDrawGuessSubjectRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new GetDrawGuessSubjectRequest(roomId))));
    }

    public void finishDrawGuessSubject(String roomId) {
        LogUtil.info("finishDrawGuessSubject content:" + gson.toJson(new FinishDrawGuessSubjectRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new FinishDrawGuessSubjectRequest(roomId))));
    }

    public void postDrawGuessImage(String roomId, String imageUrl) {
        LogUtil.info("postDrawGuessImage content:" + gson.toJson(new PostDrawGuessSubjectImageRequest(roomId, imageUrl)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PostDrawGuessSubjectImageRequest(roomId, imageUrl))));
    }

    public void resetDrawGuessTime(String roomId) {
        LogUtil.info("resetDrawGuessTime content:" + gson.toJson(new ResetTimeRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new ResetTimeRequest(roomId))));
    }

    public void buyDrawGuessClue(String subjectId) {
        LogUtil.info("drawGuessBuyClue content:" + gson.toJson(new BuyClueRequest(subjectId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new BuyClueRequest(subjectId))));
    }

    /**
     * The whole point list is serialized into one frame, so the frame grows with the number of
     * points.
     */
    public void postDrawGuessPoint(String roomId, List<DrawGuessPoint> list) {
        LogUtil.debug("postDrawGuessPoint content:" + gson.toJson(new DrawGuessExcerptRequest(roomId, list)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new DrawGuessExcerptRequest(roomId, list))));
    }

    public void changePlayerPushUrlSuccess(String roomID, long timestamp) {
        LogUtil.debug("playerChangePushUrlSuss content:" + gson.toJson(new PlayerChangePushUriSussRequest(roomID, timestamp)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PlayerChangePushUriSussRequest(roomID, timestamp))));
    }

    public void publicDrawGuessAnswer(String subjectId) {
        LogUtil.info("publicDrawGuessAnswer content:" + gson.toJson(new PublicAnswerRequest(subjectId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new PublicAnswerRequest(subjectId))));
    }

    public void addAssist(String receiverId, int count) {
        LogUtil.debug("addAssist content:" + gson.toJson(new AddAssistRequest(receiverId, count)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new AddAssistRequest(receiverId, count))));
    }

    public void removeAssist(String receiverId, int count) {
        LogUtil.info("removeAssist content:" + gson.toJson(new RemoveAssistRequest(receiverId, count)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new RemoveAssistRequest(receiverId, count))));
    }

    /**
     * The JSON is built once and reused for the log and the body.
     */
    public void addPermAssist(int receiverId) {
        String content = gson.toJson(new AddPermassistRequest(receiverId));
        LogUtil.debug("addMusclemen content:" + content);
        this.sendBody(RequestBody.create(WebSocket.TEXT, content));
    }

    public void removePermAssist(int receiverId) {
        String content = gson.toJson(new RemovePermassistRequest(receiverId));
        LogUtil.debug("removeMusclemen content:" + content);
        this.sendBody(RequestBody.create(WebSocket.TEXT, content));
    }


    /**
     * A room assistant's sound, sent to the owner's room (ASSIST_MATERIAL).
     */
    public void sendAssistMaterial(String roomId, String soundLink, double seconds) {
        // The room id must parse as an int: Integer.parseInt("123") gives 123, and any non-numeric
        // text throws NumberFormatException before anything is sent.
        RoomSoundInfo sound = new RoomSoundInfo();
        sound.type = MessageType.ASSIST_MATERIAL.getContent();
        sound.roomId = Integer.parseInt(roomId);
        sound.soundLink = soundLink;
        sound.seconds = seconds;
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(sound)));
    }

    /**
     * The request has no arguments; the JSON is logged before it is sent.
     */
    public void listPermassist() {
        String content = gson.toJson(new ListPermassistRequest());
        LogUtil.debug("listMusclemen content:" + content);
        this.sendBody(RequestBody.create(WebSocket.TEXT, content));
    }

    /**
     * The seat and mic requests below each wrap the given user id text.
     */
    public void leaveSeat(String userIds) {
        String request = gson.toJson(new LeaveSeatRequest(userIds));
        this.sendBody(RequestBody.create(WebSocket.TEXT, request));
    }

    public void holdMic(String userIds) {
        String request = gson.toJson(new HoldMicRequest(userIds));
        this.sendBody(RequestBody.create(WebSocket.TEXT, request));
    }

    public void betResult(String userIds) {
        String request = gson.toJson(new BetResultRequest(userIds));
        this.sendBody(RequestBody.create(WebSocket.TEXT, request));
    }

    public void abandonMic(String userIds) {
        String request = gson.toJson(new AbandonMicRequest(userIds));
        this.sendBody(RequestBody.create(WebSocket.TEXT, request));
    }

    public void beginAddSeat(String userIds) {
        String request = gson.toJson(new BeginAddSeatRequest(userIds));
        this.sendBody(RequestBody.create(WebSocket.TEXT, request));
    }

    /**
     * 退出房间
     */
    public void quitRoom(String roomId) {//退出房间
        // The quit request is queued before roomId is cleared; it sends the argument, not the
        // field. Afterwards heartbeats report no room and fall back to the 20 s delay.
        LogUtil.info("quitRoom content:" + gson.toJson(new QuitRoomRequest(roomId)));
        this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new QuitRoomRequest(roomId))));
        DataReporter.reportUserAction(roomId, -1, 8);
        // Clearing all three makes the next heartbeat report 0 for both flags.
        this.roomId = "";
        customIntervalMs = 0;
        inRoom = false;
    }

    /**
     * 停止直播
     */
    public void stopLive() {
        // Sends only while a room is set. With no room, nothing is sent and nothing changes.
        if (!TextUtils.isEmpty(roomId)) {
            this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new StopLiveRequest(roomId))));
            roomId = "";
            customIntervalMs = 0;
            inRoom = false;
        }
    }

    public void closeLive(String roomId) {
        // The guard checks the stored room, while the request carries the roomId argument. When no
        // room is stored, nothing is sent and the fields stay as they are.
        if (!TextUtils.isEmpty(this.roomId)) {
            this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new CloseLiveRequest(roomId))));
            this.roomId = "";
            customIntervalMs = 0;
            inRoom = false;
        }
    }

    /**
     * 发送弹幕
     */
    public void sendDanmaku(String roomId, String message) {
        // An empty or null message is not sent.
        if (!TextUtils.isEmpty(message)) {
            this.sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new DanmakuRequest(roomId, message))));
        }
    }

    /**
     * Runs on the thread started by startThread. It builds a client and the handshake request,
     * queues the WebSocket call, and returns. onOpen, onMessage, onFailure and onClose then run on
     * OkHttp's threads. CONNECTING is reported to listeners before any of this.
     */
    @Override
    public void run() {
        // CONNECTING is set before the request is built; OPEN is set only in onOpen and CLOSE
        // in onClose and onFailure.
        setSocketState(SocketState.CONNECTING);

        // A fresh client for each connection attempt, so settings never carry over between
        // attempts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Integer.MAX_VALUE ms is about 24.9 days, so reads do not time out in practice, and
        // liveness is left to the heartbeat and ping timeout.
        builder.readTimeout(2147483647, TimeUnit.MILLISECONDS);
        // 30 s limit for establishing the connection.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);

        // wss URL built from ApiConfig.host; the stored session token travels as a header. The
        // extensions header asks for permessage-deflate with 11-bit windows and no context
        // takeover in either direction.
        Request.Builder requestBuilder = new Request.Builder().url("wss://" + ApiConfig.host + "/websocket").header("token", AppPrefs.getUserToken())
                .header("Sec-WebSocket-Extensions", "permessage-deflate;server_max_window_bits=11;client_max_window_bits=11;client_no_context_takeover;server_no_context_takeover");


        // Device headers are added only when an application context exists. An empty imei or imsi
        // is left out rather than sent blank.
        if (KratosApplication.getAppContext() != null) {
            String imei = ScreenUtil.getImei(KratosApplication.getAppContext());
            if (!TextUtils.isEmpty(imei)) {
                requestBuilder.header("imei", imei);
            }

            String imsi = ScreenUtil.getImsi(KratosApplication.getAppContext());
            if (!TextUtils.isEmpty(imsi)) {
                requestBuilder.header("imsi", imsi);
            }

            // Network type, app version, OS name and version, and channel name follow as plain
            // headers.
            requestBuilder.header("con", NetworkUtil.getNetworkType(KratosApplication.getAppContext()));
            requestBuilder.header("cv", ScreenUtil.getAppVersion(KratosApplication.getAppContext()));
            requestBuilder.header("os", "android");
            requestBuilder.header("ov", ScreenUtil.getOsVersion());
            requestBuilder.header("tc", AppPrefs.getChannelName());
            // The device model goes through PermissionChecker.encode before it is placed in the dt
            // header.
            String deviceType = PermissionChecker.encode(ScreenUtil.getDeviceModel());
            requestBuilder.header("dt", deviceType);
        }

        Request request = requestBuilder.build();
        OkHttpClient client = builder.build();
        try {
            // Nothing is sent until the handshake completes; any exception while creating or
            // queueing the call is only printed.
            WebSocketCall call = WebSocketCall.create(client, request);
            call.enqueue(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    LogUtil.debug("Success to connect" + webSocket);
                    // Stored here, not in run(). sendBody has nothing to write to until the
                    // handshake succeeds.
                    SocketManager.this.webSocket = webSocket;
                    setSocketState(SocketState.OPEN);
                    // The first heartbeat goes out after the scheduled delay, not immediately on
                    // open.
                    scheduleHeartbeat();
                }

                @Override
                public void onFailure(IOException e, Response response) {
                    LogUtil.debug("Fail to connect" + e);
                    setSocketState(SocketState.CLOSE);
                    // reset() nulls the socket and clears connected, so a later startConnection
                    // can begin a fresh attempt; nothing in this callback schedules one.
                    reset();
                }

                @Override
                public void onMessage(ResponseBody message) throws IOException {
                    // The whole frame is read as text once. The parsed result and the raw text
                    // both go to handleResponse, which re-parses the text for many types.
                    String text = message.string();
                    handleResponse(messageAdapter.fromJson(text), text);
                }

                // Transport pongs are ignored. Liveness is judged by the app-level PING frame that
                // handleResponse handles.
                @Override
                public void onPong(Buffer payload) {
                }

                @Override
                public void onClose(int code, String reason) {
                    LogUtil.debug("Closing" + reason);
                    // Listeners see CLOSE before the state is reset, on OkHttp's thread.
                    setSocketState(SocketState.CLOSE);
                    LogUtil.debug("Channel Closed!!!");
                    reset();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // shutdown() lets the dispatcher's executor finish the call already queued while refusing
        // new tasks, so this client takes no further work.
        client.dispatcher().executorService().shutdown();
        LogUtil.debug("shutdown");
        // Set once the call is queued, before it is known whether the handshake will succeed;
        // reset() clears it again.
        isAppActive = true;
    }

    /**
     * Routes one parsed frame. Two codes are checked before the type: a forced offline sets
     * forceOffline and posts its event, and a sealed code updates the sealed list; neither goes on
     * to the type switch. For every other frame clearUser runs first, and then the type decides
     * between a direct post, a Realm write and the generic dispatchSocketMessage.
     */
    private void handleResponse(ResponseResult result, String json) {
        if (result != null) {
            SocketBaseResponse response = result.getResponse();
            //服务器踢人
            if (response.getCode() == ResponseCode.SERVER_FORCE_OFFLINE) {
                // Set before posting, so a MSG_RECONNECT handled afterwards already sees isIdle()
                // false.
                forceOffline = true;
                EventBus.getDefault().post(new ServerForceOfflineEvent(response));
            } else if (response.getCode() == ResponseCode.USER_SEALED) {
                handleUserSealed(json);
            }
            else {

                // Runs on every frame that is not forced-offline or sealed. If the current user is
                // on the hidden list, the user is removed from it and the sealed dialog is
                // dismissed.
                clearUser();
                // A switch on a null enum throws, so frames without a known type end here.
                if (response.getType() == null) {
                    return;
                }
                switch (response.getType()) {
                    case PUB_MESSAGE:
                        // When the parser built a LiveChatResponse, it is posted as it is. The
                        // else branch hands the raw text to dispatchSocketMessage instead.
                        LiveChatResponse liveChatResponse = ((LiveChatResponse) result.getResponse());
                        if (liveChatResponse != null) {
                            LogUtil.verbose("LiveChatData socket=" + json);
                            EventBus.getDefault().post(new LiveChatEvent(liveChatResponse));
                        } else {
                            dispatchSocketMessage(gson, json, response, false);
                        }
                        break;
                    case LIKE://点赞
                        // LIKE frames are consumed without posting anything.
                        break;
                    case EXCERPT:
                        ExcerptResponse excerptResponse = (ExcerptResponse) result.getResponse();
                        if (excerptResponse != null) {
                            LogUtil.debug("messageJson:" + excerptResponse.toString());
                            EventBus.getDefault().post(new ExcerptEvent(excerptResponse));
                        } else {
                            dispatchSocketMessage(gson, json, response, false);
                        }
                        break;

                    //用户进入直播间
                    case USER_ENTER_ROOM:
                        UserEnterRoomResponse userEnterRoomResponse = (UserEnterRoomResponse) result.getResponse();
                        if (userEnterRoomResponse != null) {
                            EventBus.getDefault().post(new UserEnterRoomEvent(userEnterRoomResponse));
                        } else {
                            dispatchSocketMessage(gson, json, response, false);
                        }
                        break;
                    case PING:
                        // An OK ping answer removes the pending MSG_PING_TIMEOUT, so the
                        // connection survives until the next heartbeat's check.
                        if (response.getCode() == ResponseCode.OK) {
                            resetCheck();
                        }
                        break;
                    case GROUP_CHAT_SENT:
                        // Parsed from the raw text here; the typed response from the adapter is
                        // not used for this type.
                        GroupChatSentResponse groupChatSentResponse = gson.fromJson(json, GroupChatSentResponse.class);
                        updateSentMessage(groupChatSentResponse);
                        break;
                    case GROUP_CHAT:
                        // Group chat, private chat, unread batches and stories are written to
                        // Realm synchronously on this OkHttp callback thread.
                        handleGroupChat(json);
                        break;
                    case CHAT:
                        processMessage(json);
                        break;
                    case CHAT_UNREAD:
                        handleUnReadJson(json);
                        break;
                    case LIVE_STORY:
                        processLiveStory(json);
                        break;
                    case LIVE_STORY_ATTITUDE:
                        LiveStoryAttitudeResponse liveStoryAttitudeResponse = gson.fromJson(json, LiveStoryAttitudeResponse.class);
                        // Stored synchronously in its own transaction on the callback thread.
                        saveLiveStoryAttitude(liveStoryAttitudeResponse);
                        break;
                    default:
                        // Every type not listed above ends up here.
                        dispatchSocketMessage(gson, json, response, false);
                        break;
                }
            }
        }
    }

    /**
     * Reads the user id from the raw text. notifyUserChanged records it and, when it is the
     * signed-in user's id, shows the sealed dialog.
     */
    private void handleUserSealed(String json) {
        UserSealedNormalResponse response = gson.fromJson(json, UserSealedNormalResponse.class);
        notifyUserChanged(response.getUserId());
    }

    /**
     * Acts only while the current user is on the hidden list, which means any ordinary frame lifts
     * that state. Prefs and the hidden set change on this thread, and the dialog is dismissed on
     * the main looper.
     */
    private void clearUser() {

        if (KratosApplication.isHiddenUser()) {
            User user = KratosApplication.getCurrentUser();
            if (user != null) {
                AppPrefs.removeSealedUser(user.getUserId());
            }
            KratosApplication.reloadHiddenUserIds();

            new Handler(Looper.getMainLooper()).post(SocketManager::stopService);
        }
    }

    /**
     * Dismisses the sealed dialog on the current activity, if there is one.
     */
    static void stopService() {
        if (KratosApplication.getCurrentActivity() != null) {
            KratosApplication.getCurrentActivity().dismissUserSealedDialog();
        }
    }

    /**
     * Called from both onFailure and onClose. It clears the socket reference and both flags
     * before resetCheck() and cancelHeartbeat().
     */
    final void reset() {
        webSocket = null;
        connected = false;
        // isAppActive goes false here and becomes true again only at the end of the next run().
        isAppActive = false;
        resetCheck();
        // The ping timeout and the heartbeat are cancelled, but a queued MSG_RECONNECT stays in
        // place.
        cancelHeartbeat();
    }

    /**
     * Marks one of this user's group messages as delivered. It looks the message up by localId (an
     * empty localId or the text "null" skips the lookup), then sets fromSystem 2, SUCCEED and the
     * server's time. An unknown localId changes nothing, and the transaction is committed and
     * closed in finally on every path.
     */
    private void updateSentMessage(GroupChatSentResponse response) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmMessage realmMessage = null;
            if (!TextUtils.isEmpty(response.getLocalId()) && !"null".equals(response.getLocalId())) {
                realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("localId", response.getLocalId()).findFirst();
            }
            if (realmMessage != null) {
                realmMessage.setFromSystem(2);
                realmMessage.setSendState(SendState.SUCCEED.getCode());
                realmMessage.setCreateTime(response.getCreateTime());
                realm.copyToRealmOrUpdate(realmMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    /**
     * Creates the group row, using zeros and empty text for the fields a message does not carry,
     * or refreshes name, level, avatars and count and clears the invalid flag.
     */
    private void saveGroup(io.realm.Realm realm, MessageResponse response) {
        int gid = response.getGid();
        RealmGroup realmGroup = (RealmGroup) realm.where(RealmGroup.class).equalTo("id", gid).findFirst();
        if (realmGroup == null) {
            realmGroup = new RealmGroup(gid, response.getGroupName(), response.getGroupAvatar(), response.getGroupMemberCount(), 0, response.getCreateTime(), 0, "", response.getLevel(), response.getUseAvatar(), response.getUseName(), false);
        } else {
            realmGroup.setUseName(response.getUseName());
            realmGroup.setLevel(response.getLevel());
            realmGroup.setAvatar(response.getGroupAvatar());
            realmGroup.setUseAvatar(response.getUseAvatar());
            realmGroup.setCount(response.getGroupMemberCount());
            realmGroup.setName(response.getGroupName());
            realmGroup.setInvalid(false);
        }
        realm.copyToRealmOrUpdate(realmGroup);
    }

    /**
     * Flags the group invalid rather than deleting it. Without a row there is nothing to flag.
     */
    private void invalidateGroup(io.realm.Realm realm, int gid) {
        RealmGroup group = (RealmGroup) realm.where(RealmGroup.class).equalTo("id", gid).findFirst();
        if (group != null) {
            group.setInvalid(true);
            realm.copyToRealmOrUpdate(group);
        }
    }

    /**
     * Same upsert as saveGroup, filled from an unread-batch entry.
     */
    private void saveGroupFromUnread(io.realm.Realm realm, UnReadMessage message) {
        int gid = message.getGid();
        RealmGroup realmGroup = (RealmGroup) realm.where(RealmGroup.class).equalTo("id", gid).findFirst();
        if (realmGroup == null) {
            realmGroup = new RealmGroup(gid, message.getGroupName(), message.getGroupAvatar(), message.getGroupMemberCount(), 0, message.getCreateTime(), 0, "", message.getLevel(), message.getUseAvatar(), message.getUseName(), false);
        } else {
            realmGroup.setUseName(message.getUseName());
            realmGroup.setLevel(message.getLevel());
            realmGroup.setAvatar(message.getGroupAvatar());
            realmGroup.setUseAvatar(message.getUseAvatar());
            realmGroup.setCount(message.getGroupMemberCount());
            realmGroup.setName(message.getGroupName());
            realmGroup.setInvalid(false);
        }
        realm.copyToRealmOrUpdate(realmGroup);
    }

    /**
     * Stores one group chat frame in a single transaction. Audio is processed only after the Realm
     * has been closed.
     */
    private void handleGroupChat(String json) {
        LogUtil.debug("RealmGroup:" + json);
        MessageResponse response = gson.fromJson(json, MessageResponse.class);
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        com.seldaren.kratos.data.api.response.Message message = null;
        try {
            // A group notice whose deleteId is the signed-in user marks the group invalid. Any
            // other notice creates or refreshes the group row.
            if (response.getChatType() == ChatType.GROUP_NOTICE.getCode()) {//群系统消息
                if (response.getDeleteId() == KratosApplication.getCurrentUser().getUserId()) {
                    invalidateGroup(realm, response.getGid());
                } else {
                    saveGroup(realm, response);
                }
            }
            RealmMessage realmMessage = null;
            //判断是否有localId
            if (response.getChatType() == ChatType.GROUP_NOTICE.getCode()) {//群系统消息
                realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("chatId", response.getChatId()).findFirst();
            } else if (!TextUtils.isEmpty(response.getLocalId()) && !"null".equals(response.getLocalId())) {
                realmMessage = (RealmMessage) realm.where(RealmMessage.class).equalTo("localId", response.getLocalId()).findFirst();
            }
            if (realmMessage == null) {
                // No sender means there is nothing to store. The finally block still commits and
                // closes.
                if (response.getFromId() == 0) {
                    return;
                }
                // The primary key is createTime followed by fromId as text; for example 1000 and
                // 42 give "100042". The builder is then applied to this object through buildTo.
                realmMessage = (RealmMessage) realm.createObject(RealmMessage.class, (Object) (response.getCreateTime() + "" + response.getFromId()));
                new RealmMessage.Builder().setContent(response.getMessage())
                        .setCreateTime(response.getCreateTime())
                        .setSendState(SendState.SUCCEED)
                        .setId(response.getCreateTime() + "" + response.getFromId())
                        .setAudioSecond(response.getAudioSecond())
                        .setType(ChatType.valueOfFromCode(response.getChatType()))
                        .setImageWidth(response.getImageWidth())
                        .setImageHeight(response.getImageHeight())
                        .setUserDiamondNum(response.getUserDiamondNum())
                        .setPropBankNote(response.getPropBankNote())
                        .setPropScore(response.getPropScore())
                        .setFromSystem(response.getFromSystem())
                        .setLiveAvatarUrl(response.getLiveAvatarUrl())
                        .setNick(response.getTitle())
                        .setLinkUrl(response.getLinkUrl())
                        .setContent(response.getMessage())
                        .setFacePackageId(response.getFacePackageId())
                        .setStay(response.getStay())
                        .setImage(response.getImage())
                        .setGid(response.getGid())
                        .setGroupAvatar(response.getGroupAvatar())
                        .setUseAvatar(response.getUseAvatar())
                        .setGroupName(response.getGroupName())
                        .setGroupMemberCount(response.getGroupMemberCount())
                        .setAvatar(response.getAvatar())
                        .setChatId(response.getChatId())
                        .setFromNick(response.getNick())
                        .setUserFromId(response.getFromId())
                        .setLocalId(response.getLocalId())
                        .setAudiounRead(1).buildTo(realmMessage);
                realm.copyToRealmOrUpdate(realmMessage);
                // Converted while the Realm is still open, so the copy can still be used after
                // close.
                message = com.seldaren.kratos.data.api.response.Message.realmValueOf(realmMessage);
                // The session shows this message's content and adds 1 unread unless it is a
                // notice.
                updateGroupSession(realm, response, realmMessage.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
        // Audio is handled after commit and close, outside the transaction.
        if (message != null) {
            if (message.getType() == ChatType.AUDIO.getCode()) {
                FileUtils.processAudioMessage(message);
            }
        }

    }

    /**
     * Handles a private chat frame in one transaction, along three paths. A kick-gift frame
     * updates the kick record. An echo of a message sent from this device, matched by localId,
     * updates its send state and the session. Any other frame with a sender is stored as a new
     * incoming message. Audio is processed after the Realm is closed.
     */
    private void processMessage(String frameContent) {
        LogUtil.log("processMessageResponse processMessageResponse:" + frameContent);
        User currentUser = KratosApplication.getCurrentUser();
        MessageResponse messageResponse = gson.fromJson(frameContent, MessageResponse.class);
        LogUtil.log("processMessageResponse content:" + messageResponse.toString());
        if (!com.seldaren.kratos.data.api.response.Message.MessageSource.isBelongCurrentMessageSource(messageResponse.getFromSystem())) {
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        com.seldaren.kratos.data.api.response.Message receivedMessage = null;
        try {
            // A RECUR_GIFT code shows a toast and returns; finally still commits the empty
            // transaction.
            if (messageResponse.getCode() == ResponseCode.RECUR_GIFT) {
                ToastHelper.showLongRes(R.string.receive_git_tip);
                return;
            } else if (messageResponse.getCode().getCode() == ResponseCode.NO_PRIVATE_PREMISSION.getCode()) {
                // The toast is posted to the handler, and processing continues below.
                Message msg = handler.obtainMessage();
                msg.what = MSG_NO_PRIVATE_PERMISSION;
                msg.obj = messageResponse.getMessage();
                handler.sendMessage(msg);
            }
            // Kick keys have the form "me_other", and the lookup also accepts the reverse order.
            // Example: me 7 and other 42 give "7_42" or "42_7". other is fromId when it is
            // positive, otherwise userId.
            if (messageResponse.getChatType() == ChatType.KICK_GIFT.getCode()) {
                int me = currentUser.getUserId();
                int other = messageResponse.getFromId() > 0 ? messageResponse.getFromId() : messageResponse.getUserId();
                String thisKey = me + "_" + other;
                String reversedKey = other + "_" + me;
                RealmKickMessage kick = realm.where(RealmKickMessage.class).equalTo("id", thisKey).or().equalTo("id", reversedKey).findFirst();
                if (kick == null) {
                    //不存在双方的踢人消息，只插入一条即可
                    RealmKickMessage kickMessage = saveKickMessage(realm, messageResponse, thisKey, messageResponse.getFromId());
                    // The sender's user row is needed for the session and the kick session below.
                    RealmUser fromUser = getOrCreateUser(realm, messageResponse, messageResponse.getFromId());
                    // Localized session text that names the gift's props.
                    String lastContent = KratosApplication.getAppContext().getString(R.string.send_gift_open_chat, messageResponse.getPropsName());
                    updatePrivateSession(realm, messageResponse, fromUser, lastContent);
                    SessionManager.saveKickSession(realm, kickMessage, User.realmValueOf(fromUser), lastContent);
                } else {//已有礼物开启记录，成功时把该记录改成成功
                    // An existing record changes only on OK: it becomes SUCCEED with the new hour,
                    // vip, time and code. Any other code posts the failure event and leaves the
                    // record untouched.
                    if (messageResponse.getCode() == ResponseCode.OK) {
                        kick.setSendState(SendState.SUCCEED.getCode());
                        kick.setHour(messageResponse.getHour());
                        kick.setVip(messageResponse.getVip());
                        kick.setCreateTime(messageResponse.getCreateTime());
                        kick.setCode(messageResponse.getCode().getCode());
                        EventUtils.getInstance().onKickGiftChatOpened(KratosApplication.getCurrentActivity());
                    } else {
                        EventBus.getDefault().post(new LiveInChatSendGiftResponseEvent(messageResponse.getCode(), messageResponse.getContentMessage()));
                    }
                }
                // Kick frames stop here and never reach the ordinary message paths.
                return;
            } else {
                RealmMessage clientMessageInCache = null;
                if (!TextUtils.isEmpty(messageResponse.getLocalId())) {
                    clientMessageInCache = realm.where(RealmMessage.class).equalTo("localId", messageResponse.getLocalId()).findFirst();
                }
                LogUtil.log("processMessageResponse realmMessage==null" + (clientMessageInCache == null));
                // Any non-OK code posts this event, for echoes and incoming messages alike.
                if (messageResponse.getCode() != ResponseCode.OK) {
                    EventBus.getDefault().post(new LiveInChatSendGiftResponseEvent(messageResponse.getCode(), messageResponse.getMessage()));
                }
                // Analytics fire only when an activity is current.
                if (KratosApplication.getCurrentActivity() != null) {
                    EventUtils.getInstance().onChatMessageSent(KratosApplication.getCurrentActivity(), String.valueOf(messageResponse.getChatType()));
                    if (messageResponse.getChatType() == ChatType.GIFT.getCode()) {
                        EventUtils.getInstance().onChatGiftSent(KratosApplication.getCurrentActivity());
                    }
                }
                //当前有发信息，本地缓存有记录，需要改变发送状态
                if (clientMessageInCache != null) {
                    // A NO_PERMISSION echo makes sure a kick record exists for the pair and marks
                    // the local message NO_PERMISSION. The key uses the other user's id taken from
                    // userId.
                    if (messageResponse.getCode() == ResponseCode.NO_PERMISSION) {//发送失败
                        String thisKey = currentUser.getUserId() + "_" + messageResponse.getUserId();
                        String reversedKey = messageResponse.getUserId() + "_" + currentUser.getUserId();
                        RealmKickMessage kick = realm.where(RealmKickMessage.class).equalTo("id", thisKey).or().equalTo("id", reversedKey).findFirst();
                        if (kick == null) {
                            kick = saveKickMessage(realm, messageResponse, thisKey, currentUser.getUserId());
                        }
                        clientMessageInCache.setSendState(SendState.NO_PERMISSION.getCode());
                    } else {//发送成功
                        clientMessageInCache.setFromSystem(messageResponse.getFromSystem());
                        clientMessageInCache.setImage(messageResponse.getImage());
                        clientMessageInCache.setPropScore(messageResponse.getPropScore());
                        clientMessageInCache.setSendState(SendState.SUCCEED.getCode());
                        // A zero or negative server time keeps the local timestamp.
                        if (messageResponse.getCreateTime() > 0) {
                            clientMessageInCache.setCreateTime(messageResponse.getCreateTime());
                        }
                        String thisKey = clientMessageInCache.getUserFromId() + "_" + clientMessageInCache.getUserToId();
                        String reversedKey = clientMessageInCache.getUserToId() + "_" + clientMessageInCache.getUserFromId();
                        RealmKickMessage kick = realm.where(RealmKickMessage.class).equalTo("id", thisKey).or().equalTo("id", reversedKey).findFirst();
                        // The pair's pending kick record is moved into the chat only when this
                        // user is its recipient.
                        if (kick != null && kick.getUserToId() == currentUser.getUserId()) {
                            moveKickMessageToChat(realm, kick);
                        }
                    }

                    // Finds the session with the other user in either direction. Rows whose
                    // otherUserId is -2147483647 (-Integer.MAX_VALUE) are excluded from both
                    // halves of the or.
                    RealmSessionDetail oldSession = realm.where(RealmSessionDetail.class).beginGroup().equalTo("userFromId", messageResponse.getUserId()).notEqualTo("otherUserId", -2147483647)
                            .or().equalTo("userToId", messageResponse.getUserId()).notEqualTo("otherUserId", -2147483647).endGroup().findFirst();
                    RealmUser fromUser = getOrCreateUser(realm, messageResponse, messageResponse.getUserId());
                    if (oldSession == null) {
                        oldSession = new RealmSessionDetail.Builder()
                                .setLocalId(clientMessageInCache.getLocalId())
                                .setOtherUserId(fromUser.getUserId())
                                .setId("" + System.currentTimeMillis() + messageResponse.getUserId())
                                .setUserFromId(currentUser.getUserId())
                                .setUserToId(messageResponse.getUserId())
                                .setType(messageResponse.getChatType())
                                .setCreateTime(System.currentTimeMillis())
                                .setContent(clientMessageInCache.getContent())
                                .setUser(fromUser)
                                .setUnreadCount(0)
                                .setFromSystem(messageResponse.getFromSystem())
                                .setRemind(1)
                                .setFriendState(messageResponse.getFriendState())
                                .build();
                    } else {
                        // Friend state comes from the frame, except on NO_PERMISSION, where the
                        // stored value is kept.
                        int relationType = oldSession.getFriendState();
                        //没有权限时保留原有的关系状态
                        if (messageResponse.getCode() != ResponseCode.NO_PERMISSION) {
                            relationType = messageResponse.getFriendState();
                        }
                        oldSession.setContent(clientMessageInCache.getContent());
                        oldSession.setType(messageResponse.getChatType());
                        // The session time is the local clock, not the server's createTime.
                        oldSession.setCreateTime(System.currentTimeMillis());
                        oldSession.setFriendState(relationType);
                        oldSession.setRemind(1);
                        oldSession.setFromSystem(messageResponse.getFromSystem());
                    }
                    realm.copyToRealmOrUpdate(oldSession);
                    // Echo handling ends here; the incoming-message path below is skipped.
                    return;
                }
                // A frame with no sender and no local match is not stored.
                if (messageResponse.getFromId() == 0) {
                    return;
                }

                //收到别人发来的消息
                RealmMessage realmMessage = realm.createObject(RealmMessage.class, "" + messageResponse.getCreateTime() + messageResponse.getFromId());
                // A live-theme message also refreshes the theme tab's centre section.
                if (messageResponse.getChatType() == ChatType.LIVE_THEME.getCode()) {
                    LiveThemeService.getInstance().notifyThemeUpdate(true, LiveThemeFragment.ThemeTabType.CENTER);
                }
                new RealmMessage.Builder()
                        .setUserFromId(messageResponse.getFromId())
                        .setCreateTime(messageResponse.getCreateTime())
                        .setSendState(SendState.SUCCEED)
                        .setId("" + messageResponse.getCreateTime() + messageResponse.getFromId())
                        .setUserToId(currentUser.getUserId())
                        .setFriendState(messageResponse.getFriendState())
                        .setAudioSecond(messageResponse.getAudioSecond())
                        .setType(ChatType.valueOfFromCode(messageResponse.getChatType()))
                        .setImageWidth(messageResponse.getImageWidth())
                        .setImageHeight(messageResponse.getImageHeight())
                        .setUserDiamondNum(messageResponse.getUserDiamondNum())
                        .setPropBankNote(messageResponse.getPropBankNote())
                        .setPropScore(messageResponse.getPropScore())
                        .setFromSystem(messageResponse.getFromSystem())
                        .setGiftBigPhotoName(messageResponse.getGiftBigPhotoName())
                        .setLiveAvatarUrl(messageResponse.getLiveAvatarUrl())
                        .setNick(messageResponse.getTitle())
                        .setLinkUrl(messageResponse.getLinkUrl())
                        .setContent(messageResponse.getMessage())
                        .setFacePackageId(messageResponse.getFacePackageId())
                        .setStay(messageResponse.getStay())
                        .setImage(messageResponse.getImage())
                        .setPrivateLiveKey(messageResponse.getPrivateLiveKey())
                        .setAudiounRead(1)
                        .setLiveThemeId(messageResponse.getThemeId())
                        .setLiveThemeName(messageResponse.getThemeName())
                        .setLiveThemeImageUrl(messageResponse.getThemeImageUrl())
                        .setLocalId(messageResponse.getLocalId())
                        .buildTo(realmMessage);
                realm.copyToRealmOrUpdate(realmMessage);
                RealmUser fromUser = getOrCreateUser(realm, messageResponse, messageResponse.getFromId());
                // The relation check receives the stored row and the sender, inside the same
                // transaction.
                SessionManager.checkSessionRelation(RelationType.codeNumOf(messageResponse.getFriendState()), realm, User.realmValueOf(fromUser), realmMessage, fromUser.getUserId(), false);
                if (messageResponse.getChatType() == ChatType.GIFT.getCode()) {
                    // Gift messages take their send state from the frame's code.
                    updateSendState(messageResponse, realmMessage);
                }
                // Adds 1 unread to the sender's session and sets its preview to this message.
                updatePrivateSession(realm, messageResponse, fromUser, realmMessage.getContent());
                // Any kick record between the two users is moved into the chat once a real message
                // arrives.
                String kickKey = messageResponse.getUserId() + "_" + messageResponse.getFromId();
                String reversedKey = messageResponse.getFromId() + "_" + messageResponse.getUserId();
                RealmKickMessage kick = realm.where(RealmKickMessage.class).equalTo("id", kickKey).or().equalTo("id", reversedKey).findFirst();
                if (kick != null) {
                    moveKickMessageToChat(realm, kick);
                }
                receivedMessage = com.seldaren.kratos.data.api.response.Message.realmValueOf(realmMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) realm.commitTransaction();
                realm.close();
            }
        }
        // Audio is processed after commit and close.
        if (receivedMessage != null && receivedMessage.getType() == ChatType.AUDIO.getCode()) {
            FileUtils.processAudioMessage(receivedMessage);
        }
    }

    /**
     * Copies the kick record as a KICK_GIFT chat message with state RECEIVE and deletes the
     * record, so the pair has no pending kick afterwards. The new id is the current millis
     * followed by the kick's createTime; for example 5000 and 1000 give "50001000".
     */
    private void moveKickMessageToChat(Realm realm, RealmKickMessage kickMessage) {
        //将踢人消息移动到聊天记录当中去
        realm.copyToRealmOrUpdate(new RealmMessage.Builder()
                .setUserFromId(kickMessage.getUserFromId())
                .setCreateTime(System.currentTimeMillis())
                .setId("" + System.currentTimeMillis() + kickMessage.getCreateTime())
                .setType(ChatType.KICK_GIFT)
                .setSendState(SendState.RECEIVE)
                .setUserToId(kickMessage.getUserToId())
                .setUserFromId(kickMessage.getUserFromId())
                .setGiftBigPhotoName(kickMessage.getGiftBigPhotoName())
                .setText(kickMessage.getText())
                .setTitle(kickMessage.getTitle())
                .build());
        kickMessage.deleteFromRealm();
    }

    /**
     * LIVE_STORY frames whose chattype is something else are dropped.
     */
    private void processLiveStory(String content) {
        LiveStoryResponse liveStoryResponse = gson.fromJson(content, LiveStoryResponse.class);
        if (liveStoryResponse.getChattype() == ChatType.LIVE_STORY.getCode()) {
            handleLiveStory(liveStoryResponse);
        }
    }

    /**
     * On the audience side, a frame with isPublisher 0 is posted for the view before it is stored.
     * Both sides update one live-story session keyed by -2147483645 (-Integer.MAX_VALUE + 2).
     */
    public void handleLiveStory(LiveStoryResponse liveStoryResponse) {
        if (liveStoryResponse.getIsPublisher() == 0) {//我是观众，通知view层；sessionDetail下面都需要处理
            EventBus.getDefault().post(new ReceiveLiveStoryEvent(liveStoryResponse));
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmSessionDetail sessionDetail = realm.where(RealmSessionDetail.class).beginGroup().equalTo("userFromId", -2147483645).endGroup().findFirst();
            // Insert or refresh: an existing user gets this frame's nickname and avatar.
            RealmUser fromUser = getOrCreateLiveUser(realm, liveStoryResponse);
            // Publisher frames set reply to true and remind to 0; audience frames set reply to
            // false and remind to 1.
            boolean reply = liveStoryResponse.getIsPublisher() == 1 ? true : false;
            if (sessionDetail == null) {
                sessionDetail = new RealmSessionDetail.Builder()
                        .setLocalId(String.valueOf(-2147483645))
                        .setOtherUserId(-2147483645)
                        .setId(String.valueOf(-2147483645))
                        .setType(liveStoryResponse.getChattype())
                        .setCreateTime(liveStoryResponse.getTimestamp())
                        .setUser(fromUser)
                        .setUnreadCount(liveStoryResponse.getUnread())
                        .setFromSystem(liveStoryResponse.getFs())
                        .setFriendState(RelationType.FOLLOWED.getCode())
                        .setRemind(liveStoryResponse.getIsPublisher() == 1 ? 0 : 1)
                        .setReply(reply)
                        .build();
            } else {
                sessionDetail.setCreateTime(liveStoryResponse.getTimestamp());
                sessionDetail.setUser(fromUser);
                sessionDetail.setUnreadCount(liveStoryResponse.getUnread());
                // Unread is replaced by the frame's count, not incremented.
                sessionDetail.setRemind(liveStoryResponse.getIsPublisher() == 1 ? 0 : 1);
                sessionDetail.setReply(reply);
            }
            realm.copyToRealmOrUpdate(sessionDetail);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) realm.commitTransaction();
                realm.close();
            }
        }

    }

    /**
     * Upserts the group's session row by gid. Notices never add to unread: an existing count of 3
     * becomes 4 for a message and stays 3 for a notice, and a new row starts at 1 or 0. remind
     * copies the group's setting and defaults to 1 when the group row is missing. Returns a plain
     * copy taken before the upsert.
     */
    private SessionDetail updateGroupSession(Realm realm, MessageResponse messageResponse, String content) {
        RealmSessionDetail groupSession = realm.where(RealmSessionDetail.class).equalTo("gid", messageResponse.getGid()).findFirst();
        RealmGroup group = realm.where(RealmGroup.class).equalTo("id", messageResponse.getGid()).findFirst();
        int remindChecked = 1;
        if (group != null) {
            remindChecked = group.getRemind();
        }
        if (groupSession == null) {
            groupSession = new RealmSessionDetail.Builder()
                    .setOtherUserId(messageResponse.getGid())
                    .setLocalId(messageResponse.getLocalId())
                    .setId("" + System.currentTimeMillis() + messageResponse.getUserId())
                    .setType(messageResponse.getChatType())
                    .setCreateTime(messageResponse.getCreateTime())
                    .setContent(content)
                    .setUnreadCount(messageResponse.getChatType() == ChatType.GROUP_NOTICE.getCode() ? 0 : 1)
                    .setFromSystem(messageResponse.getFromSystem())
                    .setGid(messageResponse.getGid())
                    .setGroupName(messageResponse.getGroupName())
                    .setUseAvatar(messageResponse.getUseAvatar())
                    .setGroupAvatar(messageResponse.getGroupAvatar())
                    .setGroupFromNick(messageResponse.getNick())
                    .setReaded(false)
                    .setGroupChatId(messageResponse.getChatId())
                    .setGroupMemberCount(messageResponse.getGroupMemberCount())
                    .setRemind(remindChecked)
                    .build();
        } else {
            int unReadCount = groupSession.getUnreadCount();
            groupSession.setLocalId(messageResponse.getLocalId());
            groupSession.setContent(content);
            groupSession.setType(messageResponse.getChatType());
            groupSession.setGroupChatId(messageResponse.getChatId());
            groupSession.setCreateTime(messageResponse.getCreateTime());
            groupSession.setUnreadCount(messageResponse.getChatType() == ChatType.GROUP_NOTICE.getCode() ? unReadCount : unReadCount + 1);
            groupSession.setGroupName(messageResponse.getGroupName());
            groupSession.setUseAvatar(messageResponse.getUseAvatar());
            groupSession.setGroupFromNick(messageResponse.getNick());
            groupSession.setGroupAvatar(messageResponse.getGroupAvatar());
            groupSession.setReaded(false);
            groupSession.setGroupMemberCount(messageResponse.getGroupMemberCount());
            groupSession.setFromSystem(messageResponse.getFromSystem());
            groupSession.setRemind(remindChecked);
        }
        SessionDetail updatedDetail = SessionDetail.realmValueOf(groupSession);
        realm.copyToRealmOrUpdate(groupSession);
        return updatedDetail;
    }

    /**
     * Upserts the session with the sender, in either direction, excluding -Integer.MAX_VALUE rows.
     * A new row starts at 1 unread, and an existing one adds 1, so 4 becomes 5. The fields are
     * rewritten as an incoming message from fromId to the current user.
     */
    private SessionDetail updatePrivateSession(Realm realm, MessageResponse messageResponse, RealmUser fromUser, String content) {
        User currentUser = KratosApplication.getCurrentUser();
        RealmSessionDetail oldSession = realm.where(RealmSessionDetail.class).beginGroup().equalTo("userFromId", messageResponse.getFromId()).notEqualTo("otherUserId", -2147483647)
                .or().equalTo("userToId", messageResponse.getFromId()).notEqualTo("otherUserId", -2147483647).endGroup().findFirst();
        if (oldSession == null) {
            oldSession = new RealmSessionDetail.Builder()
                    .setLocalId(messageResponse.getLocalId())
                    .setOtherUserId(fromUser.getUserId())
                    .setId("" + System.currentTimeMillis() + messageResponse.getUserId())
                    .setUserFromId(messageResponse.getFromId())
                    .setUserToId(currentUser.getUserId())
                    .setType(messageResponse.getChatType())
                    .setCreateTime(messageResponse.getCreateTime())
                    .setContent(content)
                    .setUser(fromUser)
                    .setUnreadCount(1)
                    .setRemind(1)
                    .setFromSystem(messageResponse.getFromSystem())
                    .setFriendState(messageResponse.getFriendState())
                    .setReaded(false)
                    .build();
        } else {
            oldSession.setLocalId(messageResponse.getLocalId());
            oldSession.setContent(content);
            oldSession.setUserFromId(messageResponse.getFromId());
            oldSession.setUserToId(currentUser.getUserId());
            oldSession.setType(messageResponse.getChatType());
            oldSession.setCreateTime(messageResponse.getCreateTime());
            oldSession.setFriendState(messageResponse.getFriendState());
            oldSession.setRemind(1);
            oldSession.setReaded(false);
            oldSession.setUnreadCount(oldSession.getUnreadCount() + 1);
            oldSession.setFromSystem(messageResponse.getFromSystem());
        }
        SessionDetail updatedDetail = SessionDetail.realmValueOf(oldSession);
        realm.copyToRealmOrUpdate(oldSession);
        return updatedDetail;
    }

    /**
     * Returns a stored user unchanged. A new row takes the avatar and nick from the frame, with
     * the given id.
     */
    private RealmUser getOrCreateUser(Realm realm, MessageResponse messageResponse, int fromId) {
        RealmUser fromUser = realm.where(RealmUser.class).equalTo("userId", fromId).findFirst();
        if (fromUser == null) {
            fromUser = new RealmUser.Builder()
                    .setUserId(fromId)
                    .setAvatar(messageResponse.getAvatar())
                    .setNickName(messageResponse.getNick())
                    .build();
            realm.copyToRealmOrUpdate(fromUser);
        }
        return fromUser;
    }

    /**
     * Insert or refresh, unlike getOrCreateUser: the frame's nickname and avatar always overwrite
     * the stored ones.
     */
    private RealmUser getOrCreateLiveUser(Realm realm, LiveStoryResponse liveStoryResponse) {

        RealmUser fromUser = realm.where(RealmUser.class).equalTo("userId", liveStoryResponse.getFromId()).findFirst();
        if (fromUser == null) {
            fromUser = new RealmUser.Builder()
                    .setUserId(liveStoryResponse.getFromId())
                    .setAvatar(liveStoryResponse.getAvatar())
                    .setNickName(liveStoryResponse.getNickName())
                    .build();

        } else {

            fromUser.setNickName(liveStoryResponse.getNickName());
            fromUser.setAvatar(liveStoryResponse.getAvatar());
        }
        realm.copyToRealmOrUpdate(fromUser);
        return fromUser;
    }

    /**
     * Precondition: no kick record with this key exists yet. createObject with a primary key that
     * is already present throws, so every caller searches both key orders first.
     */
    private RealmKickMessage saveKickMessage(Realm realm, MessageResponse messageResponse, String thisKey, int fromId) {
        RealmKickMessage kick = realm.createObject(RealmKickMessage.class, thisKey);
        new RealmKickMessage.Builder()
                .setCreateTime(messageResponse.getCreateTime())
                .setHour(messageResponse.getHour())
                .setCode(messageResponse.getCode().getCode())
                .setGiftBigPhotoName(messageResponse.getGiftBigPhotoName())
                .setGrade(messageResponse.getGrade())
                .setId(thisKey)
                .setPropsDiamondNum(messageResponse.getPropsDiamondNum())
                .setSendState(SendState.SUCCEED)
                .setText(messageResponse.getText())
                .setTitle(messageResponse.getTitle())
                .setUserDiamondNum(messageResponse.getUserDiamondNum())
                .setUserToId(messageResponse.getUserId())
                .setUserFromId(fromId)
                .setProps(messageResponse.getProps())
                .setPropsName(messageResponse.getPropsName())
                .setVip(messageResponse.getVip())
                .setGrade(messageResponse.getGrade())
                .buildTo(kick);
        realm.copyToRealmOrUpdate(kick);
        return kick;
    }

    /**
     * Updates the send state of a gift message from the server response.
     */
    private void updateSendState(MessageResponse messageResponse, RealmMessage message) {
        // Four failure codes set FAIL and post ChatSendGiftFailEvent. NO_PERMISSION keeps the gift
        // details but marks the message NO_PERMISSION. Every other code counts as success.
        switch (messageResponse.getCode()) {
            case NO_PERMISSION:
                message.setSendState(SendState.NO_PERMISSION.getCode());
                message.setUserDiamondNum(messageResponse.getUserDiamondNum());
                message.setPropBankNote(messageResponse.getPropBankNote());
                message.setPropScore(messageResponse.getPropScore());
                message.setGiftBigPhotoName(messageResponse.getGiftBigPhotoName());
                message.setStay(messageResponse.getStay());
                EventBus.getDefault().post(new RecSendGiftResponseEvent(
                        com.seldaren.kratos.data.api.response.Message.realmValueOf(message)));
                break;

            case ENTER_GAME_COIN_SHOAT:
                message.setSendState(SendState.FAIL.getCode());
                EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                break;

            case USER_ACCOUNT_ERROR:
                message.setSendState(SendState.FAIL.getCode());
                EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                break;
            case USER_ACCOUNT_WRITE_ERROR:
                message.setSendState(SendState.FAIL.getCode());
                EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                break;

            case PROP_ERROR:
                message.setSendState(SendState.FAIL.getCode());
                EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                break;
            default:

                message.setSendState(SendState.SUCCEED.getCode());
                message.setUserDiamondNum(messageResponse.getUserDiamondNum());
                message.setPropBankNote(messageResponse.getPropBankNote());
                message.setPropScore(messageResponse.getPropScore());
                message.setGiftBigPhotoName(messageResponse.getGiftBigPhotoName());
                message.setStay(messageResponse.getStay());
                EventBus.getDefault().post(new RecSendGiftResponseEvent(
                        com.seldaren.kratos.data.api.response.Message.realmValueOf(message)));
                break;
        }
    }

    /**
     * Update local message
     */
    private void saveMessage(final Realm realm, UnReadMessage messageResponse) {

        // Stores one unread private message inside the caller's transaction. Kick gifts update the
        // kick record and the sender's session, then return. Otherwise, a message whose localId is
        // already stored is one of this user's sends and gets its delivered state, and a new one
        // is inserted together with its session and any pending kick.
        final int fromUserId = messageResponse.getFromUserId();

        // The current user, despite the variable name; its id fills userToId on the session.
        User realm1 = KratosApplication.getCurrentUser();

        if (messageResponse.getChatType() == ChatType.KICK_GIFT.getCode()) {

            // The key is receiver_sender, and the reverse order is accepted on lookup. Example:
            // user 7 receiving from 42 gives "7_42", which also matches "42_7".
            String receiveId = messageResponse.getUserId() + "_" + messageResponse.getFromUserId();
            String sendId = messageResponse.getFromUserId() + "_" + messageResponse.getUserId();

            RealmKickMessage oldKickMessage = realm.where(RealmKickMessage.class).equalTo("id", receiveId).or().equalTo("id", sendId).findFirst();

            if (oldKickMessage == null) {
                // Created only after the lookup found neither order, because createObject throws
                // on an existing key.
                RealmKickMessage kickMessage = realm.createObject(RealmKickMessage.class, receiveId);
                new RealmKickMessage.Builder()
                        .setCreateTime(messageResponse.getSysTemCreateTime())
                        .setHour(messageResponse.getHour())
                        .setGiftBigPhotoName(messageResponse.getGiftBigPhotoName())
                        .setGrade(messageResponse.getGrade())
                        .setId(receiveId)
                        .setPropsDiamondNum(messageResponse.getPropsDiamondNum())
                        .setSendState(SendState.SUCCEED)
                        .setText(messageResponse.getText())
                        .setTitle(messageResponse.getTitle())
                        .setUserDiamondNum(messageResponse.getUserDiamondNum())
                        .setUserToId(messageResponse.getUserId())
                        .setUserFromId(messageResponse.getFromUserId())
                        .setProps(messageResponse.getProps())
                        .setPropsName(messageResponse.getPropsName())
                        .setVip(messageResponse.getVip())
                        .buildTo(kickMessage);

                realm.copyToRealmOrUpdate(kickMessage);
            } else {
                oldKickMessage.setSendState(SendState.SUCCEED.getCode());
                oldKickMessage.setHour(messageResponse.getHour());
                oldKickMessage.setVip(messageResponse.getVip());
                oldKickMessage.setCreateTime(messageResponse.getCreateTime());
            }

            // The message built from the unread entry, used here only for its props name and
            // friend state.
            RealmMessage realmMessage = messageResponse.getMessage().getRealmData();

            RealmUser chatUser = realm.where(RealmUser.class).equalTo("userId", fromUserId).findFirst();
            if (chatUser == null) {
                chatUser = new RealmUser.Builder().setUserId(fromUserId).setAvatar(messageResponse.getAvatarUri()).setNickName(messageResponse.getFromUserNickName()).build();
                realm.copyToRealmOrUpdate(chatUser);
            }

            RealmSessionDetail sessionDetail = realm.where(RealmSessionDetail.class)
                    .beginGroup()
                    .equalTo("userFromId", fromUserId)
                    .notEqualTo("otherUserId", -Integer.MAX_VALUE)
                    .or()
                    .equalTo("userToId", fromUserId)
                    .notEqualTo("otherUserId", -Integer.MAX_VALUE)
                    .endGroup()
                    .findFirst();

            if (sessionDetail == null) {
                // A new session's text is the localized gift-open message with the props name. An
                // existing session gets the frame's content instead, and its unread count goes up
                // by one.
                RealmSessionDetail realmSessionDetail = new RealmSessionDetail.Builder()
                        .setLocalId(messageResponse.getId())
                        .setOtherUserId(fromUserId)
                        .setId(messageResponse.getId())
                        .setUserFromId(fromUserId)
                        .setUserToId(realm1.getUserId())
                        .setType(messageResponse.getChatType())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(KratosApplication.getAppContext()
                                .getString(R.string.send_gift_open_chat, realmMessage.getPropsName()))
                        .setUser(chatUser)
                        .setUnreadCount(1)
                        .setRemind(1)
                        .setReaded(false)
                        .setFriendState(messageResponse.getFriendState())
                        .build();
                realm.copyToRealmOrUpdate(realmSessionDetail);
            } else {
                sessionDetail.setContent(messageResponse.getContent());
                sessionDetail.setUserFromId(fromUserId);
                sessionDetail.setUserToId(realm1.getUserId());
                sessionDetail.setCreateTime(System.currentTimeMillis());
                sessionDetail.setFriendState(messageResponse.getFriendState());
                sessionDetail.setType(messageResponse.getChatType());
                sessionDetail.setRemind(1);
                sessionDetail.setReaded(false);
                sessionDetail.setUnreadCount(sessionDetail.getUnreadCount() + 1);
                realm.copyToRealmOrUpdate(sessionDetail);
            }

            SessionManager.checkSessionRelation(RelationType.codeNumOf(realmMessage.getFriendState()), realm,
                    User.realmValueOf(chatUser), realmMessage, chatUser.getUserId(), false);

            // Kick gifts skip the ordinary message path below.
            return;
        }

        RealmMessage realmMessage;
        if (!TextUtils.isEmpty(messageResponse.getLocalId())) {
            realmMessage = realm.where(RealmMessage.class).equalTo("localId", messageResponse.getLocalId()).findFirst();
        } else {
            realmMessage = null;
        }

        RealmUser chatUser = realm.where(RealmUser.class).equalTo("userId", fromUserId).findFirst();
        if (chatUser == null) {
            chatUser = new RealmUser.Builder().setUserId(fromUserId).setAvatar(messageResponse.getAvatarUri()).setNickName(messageResponse.getFromUserNickName()).build();
            realm.copyToRealmOrUpdate(chatUser);
        }
        if (realmMessage == null) {
            // copyToRealmOrUpdate returns the managed row, and the session and kick reads below
            // use it.
            realmMessage = messageResponse.getMessage().getRealmData();
            realmMessage.setAudiounRead(1);
            realmMessage = realm.copyToRealmOrUpdate(realmMessage);

            RealmSessionDetail sessionDetail = realm.where(RealmSessionDetail.class)
                    .beginGroup()
                    .equalTo("userFromId", fromUserId)
                    .notEqualTo("otherUserId", -Integer.MAX_VALUE)
                    .or()
                    .equalTo("userToId", fromUserId)
                    .notEqualTo("otherUserId", -Integer.MAX_VALUE)
                    .endGroup()
                    .findFirst();

            if (sessionDetail == null) {
                RealmSessionDetail realmSessionDetail = new RealmSessionDetail.Builder()
                        .setLocalId(messageResponse.getLocalId())
                        .setOtherUserId(fromUserId)
                        .setId(messageResponse.getId())
                        .setUserFromId(fromUserId)
                        .setUserToId(realm1.getUserId())
                        .setType(messageResponse.getChatType())
                        .setCreateTime(realmMessage.getCreateTime())
                        .setContent(messageResponse.getContent())
                        .setUser(chatUser)
                        .setUnreadCount(1)
                        .setFromSystem(messageResponse.getFromSystem())
                        .setFriendState(messageResponse.getFriendState())
                        .setRemind(1)
                        .setReaded(false)
                        .build();

                realm.copyToRealmOrUpdate(realmSessionDetail);
            } else {
                sessionDetail.setContent(messageResponse.getContent());
                sessionDetail.setUserFromId(fromUserId);
                sessionDetail.setLocalId(messageResponse.getLocalId());
                sessionDetail.setUserToId(realm1.getUserId());
                sessionDetail.setCreateTime(messageResponse.getCreateTime());
                sessionDetail.setFriendState(messageResponse.getFriendState());
                sessionDetail.setType(messageResponse.getChatType());
                sessionDetail.setRemind(1);
                sessionDetail.setReaded(false);
                sessionDetail.setUnreadCount(sessionDetail.getUnreadCount() + 1);
                realm.copyToRealmOrUpdate(sessionDetail);
            }

            // Any pending kick record for the pair becomes a chat message.
            String kickMessageId = realmMessage.getUserFromId() + "_" + realmMessage.getUserToId();
            String kickMessageId2 = realmMessage.getUserToId() + "_" + realmMessage.getUserFromId();
            RealmKickMessage realmKickMessage = realm.where(RealmKickMessage.class)
                    .equalTo("id", kickMessageId)
                    .or()
                    .equalTo("id", kickMessageId2)
                    .findFirst();
            if (realmKickMessage != null) {
                moveKickMessageToChat(realm, realmKickMessage);
            }
        } else {
            // A message of this user's that is already stored is marked delivered, and its gift
            // and time fields are refreshed from the frame.
            realmMessage.setSendState(SendState.SUCCEED.getCode());
            realmMessage.setUserDiamondNum(messageResponse.getUserDiamondNum());
            realmMessage.setPropBankNote(messageResponse.getPropBankNote());
            realmMessage.setPropScore(messageResponse.getPropScore());
            realmMessage.setGiftBigPhotoName(messageResponse.getGiftBigPhotoName());
            realmMessage.setStay(messageResponse.getStay());
            realmMessage.setFromSystem(messageResponse.getFromSystem());
            realmMessage.setCreateTime(messageResponse.getCreateTime());
            realmMessage.setAudiounRead(1);
        }
        // Runs for both new and existing messages, after the session writes.
        SessionManager.checkSessionRelation(RelationType.codeNumOf(realmMessage.getFriendState()), realm,
                User.realmValueOf(chatUser), realmMessage, chatUser.getUserId(), false);
    }

    /**
     * Routes one unread chat by type. Alerts and story attitudes leave their sessions as they are
     * (updateSession false), and everything else goes to saveMessage. Audio messages are collected
     * to be processed after the commit.
     */
    private void saveUnReadMessage(Realm realm, List list, UnReadMessage unReadMessage) {
        if (unReadMessage.getChatType() == ChatType.LIVE_ALERT.getCode()) {
            saveLiveAlert(realm, unReadMessage, false);
        } else if (unReadMessage.getChatType() == ChatType.LIVE_STORY_ATTITUDE.getCode()) {
            saveStoryMessage(realm, unReadMessage, false);
        } else {
            saveMessage(realm, unReadMessage);
            // Collected here and handled by handleUnReadJson once the transaction is closed.
            if (unReadMessage.getChatType() == ChatType.AUDIO.getCode()) {
                list.add(unReadMessage.getMessage());
            }
            // a live theme message asks for the theme tab to be refreshed
            if (unReadMessage.getChatType() == ChatType.LIVE_THEME.getCode()) {
                initialized = true;
            }
        }
    }

    /**
     * The delay is customIntervalMs only while inRoom is true and the interval is non-zero,
     * otherwise 20000 ms. Example: after enterRoom(..., true, ..., 10), the next heartbeat is
     * queued 10000 ms out.
     */
    final void scheduleHeartbeat() {
        long delay = inRoom && customIntervalMs != 0 ? customIntervalMs : 20000L;
        Message message = new Message();
        message.what = MSG_HEARTBEAT;
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * Queues MSG_RECONNECT after RECONNECT_DELAY. The handler reconnects only if the socket is
     * still null, isIdle() holds and a token exists.
     */
    final void scheduleTimeoutCheck() {
        Message message = new Message();
        message.what = MSG_RECONNECT;
        handler.sendMessageDelayed(message, RECONNECT_DELAY);
    }

    /**
     * True unless stop() or a forced offline has happened since the last connect().
     */
    final boolean isIdle() {
        return !closing && !forceOffline;
    }

    /**
     * Removes every queued heartbeat, ending the chain until onOpen schedules one again.
     */
    private void cancelHeartbeat() {
        handler.removeMessages(MSG_HEARTBEAT);
    }

    final void cancelTimeoutCheck() {
        handler.removeMessages(MSG_RECONNECT);
    }

    /**
     * Queues MSG_PING_TIMEOUT HEARTBEAT_INTERVAL (5000 ms) out. An OK PING answer removes it
     * first, through resetCheck.
     */
    final void scheduleCheck() {
        Message message = new Message();
        message.what = MSG_PING_TIMEOUT;
        handler.sendMessageDelayed(message, HEARTBEAT_INTERVAL);
    }

    /**
     * Removes every pending ping timeout and zeroes reconnectAttempts.
     */
    private void resetCheck() {
        handler.removeMessages(MSG_PING_TIMEOUT);
        reconnectAttempts = 0;
    }

    public SocketState getSocketState() {
        return socketState;
    }

    /**
     * Stores the state, then calls each listener on the calling thread: CONNECTING comes from the
     * connect thread, OPEN and CLOSE from OkHttp's callback threads.
     */
    private void setSocketState(SocketState paramSocketState) {
        LogUtil.debug("setSocketState socketState:" + paramSocketState.name());
        this.socketState = paramSocketState;
        Stream.of(listeners).forEach(listener -> notifyListener(paramSocketState, listener));
    }

    private static void notifyListener(SocketState state, SocketStateListener paramSocketStateListener) {
        paramSocketStateListener.onStateChanged(state);
    }

    public void addListener(SocketStateListener state) {
        listeners.add(state);
    }

    /**
     * Removes the first equal entry, so a listener added twice needs two calls.
     */
    public void removeListener(SocketStateListener state) {
        if (listeners.contains(state)) {
            listeners.remove(state);
        }
    }

    /**
     * Asks DataClient for the latest unread message of each conversation. On success the map goes
     * to a background writer.
     */
    public void fetchLastUnReadMessages() {
        DataClient.fetchLastUnReadMessages(map -> onLastUnReadLoaded(map),
                (code, message, map) -> onLastUnReadFailed(code, message, map));
    }

    private void onLastUnReadLoaded(Map map) {
        saveLastUnReadMessages(map);
    }

    // Failures are ignored.
    private static void onLastUnReadFailed(DataClient.Code code, String message, Map map) {}

    private void saveLastUnReadMessages(Map<String, LaststUnReadMessage> map) {
        // The Realm write happens off the calling thread, in writeLastUnReadMessages.
        ThreadUtils.runInBackground(() -> writeLastUnReadMessages(map));
    }

    /**
     * Writes every entry in one transaction. Only the first message of each entry is stored, and
     * the entry's count becomes the session's unread. There is no catch: finally commits and
     * closes, and audio messages are handled only after a normal finish.
     */
    private void writeLastUnReadMessages(Map map) {
        List<com.seldaren.kratos.data.api.response.Message> audioMessages = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        User user = KratosApplication.getCurrentUser();
        try {
            // The map is raw: keys are cast to String and values to LaststUnReadMessage.
            for (String key : (Set<String>) map.keySet()) {
                LaststUnReadMessage lastUnReadMessage = (LaststUnReadMessage) map.get(key);
                // Only index 0 is read, so each entry must hold at least one message.
                UnReadMessage unReadMessage = (UnReadMessage) lastUnReadMessage.getUnReadMessageList().get(0);
                // Group entries (gid > 0) handle notices as handleGroupChat does, store the
                // message and upsert the group session, then continue to the next entry.
                if (unReadMessage.getGid() > 0) {
                    if (unReadMessage.getChatType() == ChatType.GROUP_NOTICE.getCode()) {
                        if (unReadMessage.getDeleteId() == KratosApplication.getCurrentUser().getUserId()) {
                            invalidateGroup(realm, unReadMessage.getGid());
                        } else {
                            saveGroupFromUnread(realm, unReadMessage);
                        }
                    }
                    RealmMessage realmData = unReadMessage.getMessage().getRealmData();
                    realmData.setAudiounRead(1);
                    realm.copyToRealmOrUpdate(realmData);
                    if (realmData.getType() == ChatType.AUDIO.getCode()) {
                        audioMessages.add(com.seldaren.kratos.data.api.response.Message.realmValueOf(realmData));
                    }
                    RealmSessionDetail detail = realm.where(RealmSessionDetail.class)
                            .equalTo("gid", unReadMessage.getGid()).findFirst();
                    RealmGroup group = realm.where(RealmGroup.class).equalTo("id", unReadMessage.getGid())
                            .findFirst();
                    // remind follows the group's setting, or is 1 when the group row is missing.
                    int remind;
                    if (group != null) {
                        remind = group.getRemind();
                    } else {
                        remind = 1;
                    }
                    if (detail == null) {
                        // The new session's id is the current millis followed by the signed-in
                        // user's id as text.
                        realm.copyToRealmOrUpdate(new RealmSessionDetail.Builder().setOtherUserId(unReadMessage.getGid())
                                .setLocalId(unReadMessage.getLocalId())
                                .setId("" + System.currentTimeMillis() + user.getUserId())
                                .setType(unReadMessage.getChatType()).setCreateTime(unReadMessage.getCreateTime())
                                .setContent(unReadMessage.getContent()).setFromSystem(unReadMessage.getFromSystem())
                                .setUnreadCount(lastUnReadMessage.getNum()).setGid(unReadMessage.getGid())
                                .setGroupChatId(unReadMessage.getChatId()).setGroupAvatar(unReadMessage.getGroupAvatar())
                                .setUseAvatar(unReadMessage.getUseAvatar()).setGroupName(unReadMessage.getGroupName())
                                .setGroupFromNick(unReadMessage.getFromUserNickName())
                                .setGroupMemberCount(unReadMessage.getGroupMemberCount()).setRemind(remind)
                                .setReaded(false)
                                .build());
                        continue;
                    }
                    detail.setLocalId(unReadMessage.getLocalId());
                    detail.setContent(unReadMessage.getContent());
                    detail.setType(unReadMessage.getChatType());
                    detail.setCreateTime(unReadMessage.getCreateTime());
                    // Unread is replaced with the server's num: 5 unread on the server gives 5
                    // here, not the stored count plus 5.
                    detail.setUnreadCount(lastUnReadMessage.getNum());
                    detail.setGroupName(unReadMessage.getGroupName());
                    detail.setUseAvatar(unReadMessage.getUseAvatar());
                    detail.setGroupFromNick(unReadMessage.getFromUserNickName());
                    detail.setGroupAvatar(unReadMessage.getGroupAvatar());
                    detail.setGroupMemberCount(unReadMessage.getGroupMemberCount());
                    detail.setFromSystem(unReadMessage.getFromSystem());
                    detail.setGroupChatId(unReadMessage.getChatId());
                    detail.setRemind(remind);
                    detail.setReaded(false);
                    realm.copyToRealmOrUpdate(detail);
                    continue;
                }
                // Alerts and story attitudes refresh their shared sessions here (updateSession
                // true); other private messages go to saveMessage.
                if (unReadMessage.getChatType() == ChatType.LIVE_ALERT.getCode()) {
                    saveLiveAlert(realm, unReadMessage, true);
                    continue;
                }
                if (unReadMessage.getChatType() == ChatType.LIVE_STORY_ATTITUDE.getCode()) {
                    saveStoryMessage(realm, unReadMessage, true);
                    continue;
                }
                saveMessage(realm, unReadMessage);
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
        // Audio is handled after the Realm has been closed.
        if (!audioMessages.isEmpty()) {
            FileUtils.handleAudioMessages(audioMessages);
        }
    }

    /**
     * Parses a CHAT_UNREAD frame whose keys, apart from "t" and "code", are numeric ids mapped to
     * UnReadMessageData. Example: keys "t", "code", "12" and "40" give a map holding 12 and 40.
     * All chats are stored in one transaction, audio is handled after the close, and a LIVE_THEME
     * chat refreshes the theme tab once at the end.
     */
    private void handleUnReadJson(String data) {
        // Cleared first, so that only LIVE_THEME chats in this frame can set it.
        initialized = false;
        try {

            Map<Integer,UnReadMessageData> map = new HashMap<>();
            JSONObject firstJSONObject = new JSONObject(data);
            for (Iterator<String> iterator = firstJSONObject.keys(); iterator.hasNext();) {
                String rank = iterator.next();
                // The type and code keys are metadata, not conversations.
                if ( rank.equals("t"))
                    continue;
                if ( rank.equals("code")) {
                    continue;
                }
                Object currentJSONObject = firstJSONObject.get(rank);
                UnReadMessageData messageData = gson.fromJson(currentJSONObject.toString(), UnReadMessageData.class);
                // Every other key must be a decimal number, because Integer.valueOf parses it as
                // the map key.
                map.put(Integer.valueOf(rank), messageData);
            }

            List<com.seldaren.kratos.data.api.response.Message> usableMessages = new ArrayList<>();

            if (map != null) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();

                try {
                    // One transaction for the whole batch. A caught exception is printed, and
                    // finally commits whatever was written before it.
                    Stream.of(map).forEach(entry -> saveUnReadChats(realm, usableMessages, entry));
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (realm != null && !realm.isClosed()) {
                        if (realm.isInTransaction())
                            realm.commitTransaction();
                        realm.close();
                    }
                    // Audio is processed after the close, inside the finally block.
                    if (!usableMessages.isEmpty()) {
                        FileUtils.handleAudioMessages(usableMessages);
                    }
                }
            }
        } catch (JSONException e) {
        e.printStackTrace();
        }
        // At most one refresh per frame, however many theme chats the batch held.
        if (initialized) {
            LiveThemeService.getInstance().notifyThemeUpdate(true, LiveThemeFragment.ThemeTabType.CENTER);
        }
    }

    /**
     * Each chat in the entry is routed by saveUnReadMessage, and audio is appended to the shared
     * list.
     */
    private void saveUnReadChats(Realm realm, List usableMessages, Map.Entry<Integer, UnReadMessageData> entry) {
        Stream.of(entry.getValue().getChats())
                .forEach(message -> saveUnReadMessage(realm, usableMessages, message));
    }

    /**
     * Both callbacks are empty in this class.
     */
    public void fetchUnReadRetry() {
        DataClient.fetchUnReadWithRetry(new ApiCallback<FinishedData>() {
            @Override
            public void onSuccess(FinishedData finishedData) {
            }

            @Override
            public void onFailure(DataClient.Code code, String message, FinishedData data) {
            }
        });
    }

    /**
     * Either outcome leads to fetchUnReadRetry: after a successful load the groups are stored in
     * the background first, and on failure it runs at once.
     */
    public void fetchGroups() {
        DataClient.fetchGroupList(new ApiCallback<Groups>() {
            @Override
            public void onSuccess(Groups groups) {
                saveGroups(groups.getGroups());
            }

            @Override
            public void onFailure(DataClient.Code code, String message, Groups data) {
                fetchUnReadRetry();
            }
        });
    }

    /**
     * The Realm write runs off the calling thread.
     */
    private void saveGroups(final List<Group> groups) {
        ThreadUtils.runInBackground(() -> saveGroupList(groups));
    }

    /**
     * An empty or null list commits an empty transaction. The unread fetch starts only after the
     * commit.
     */
    private void saveGroupList(List<Group> groups) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        try {
            if (groups != null && !groups.isEmpty()) {
                Stream.of(groups).forEach(group -> saveGroup(realm, group));
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.commitTransaction();
                realm.close();
            }
        }

        fetchUnReadRetry();
    }

    /**
     * Upsert of the group's Realm data by primary key.
     */
    private static void saveGroup(Realm realm, Group group) {
        realm.copyToRealmOrUpdate(group.getRealmData());
    }

    /**
     * A second holder with its own instance; getInstance reads SingletonHolder.
     */
    private static class Holder {
        private static final SocketManager INSTANCE = new SocketManager();
    }
}
