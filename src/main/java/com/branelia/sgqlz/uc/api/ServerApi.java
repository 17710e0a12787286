/*
 * Wraps one shared Connection in a client whose public methods each build a single request
 * message. Each method passes the request and an empty response object to the connection's send,
 * then returns the response, one value read from it, or nothing. Callers get the object through
 * getInstance, which first re-resolves the game server and reconnects when the connection reports
 * it needs to; sync forces that step every time. Some methods also push reply data into shared
 * state (SessionData, GameContext, CacheManager, ConfigHolder) or notify a registered item
 * observer. Login runs as enterServer, then loadServerState, then switchServer, and only
 * sendWithRetry recovers from a failed send, and only from a timeout.
 */
package com.branelia.sgqlz.uc.api;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.EntryRegistry;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.AccountBindRequest;
import com.branelia.sgqlz.uc.message.AccountBindRequest2;
import com.branelia.sgqlz.uc.message.AccountRestoreRequest;
import com.branelia.sgqlz.uc.message.AccountRestoreRequest2;
import com.branelia.sgqlz.uc.message.AccountRestoreRequest3;
import com.branelia.sgqlz.uc.message.ArenaRecordRequest;
import com.branelia.sgqlz.uc.message.ArmyInfoResponse;
import com.branelia.sgqlz.uc.message.BattleAttackRequest;
import com.branelia.sgqlz.uc.message.BattleInfoRequest;
import com.branelia.sgqlz.uc.message.BattleLogInfoRequest;
import com.branelia.sgqlz.uc.message.BattleLogInfoResponse;
import com.branelia.sgqlz.uc.message.BattleReinforceRequest;
import com.branelia.sgqlz.uc.message.BattleReinforceResponse;
import com.branelia.sgqlz.uc.message.BattleResultResponse;
import com.branelia.sgqlz.uc.message.BattleRiseTroopRequest;
import com.branelia.sgqlz.uc.message.BattleRiseTroopResponse;
import com.branelia.sgqlz.uc.message.BattleStatusResponse;
import com.branelia.sgqlz.uc.message.BlacklistAddRequest;
import com.branelia.sgqlz.uc.message.BlacklistDelRequest;
import com.branelia.sgqlz.uc.message.BloodAttackRequest;
import com.branelia.sgqlz.uc.message.BloodAttackResponse;
import com.branelia.sgqlz.uc.message.BloodConfRequest;
import com.branelia.sgqlz.uc.message.BloodConfResponse;
import com.branelia.sgqlz.uc.message.BloodInfoResponse;
import com.branelia.sgqlz.uc.message.BloodPokerRequest;
import com.branelia.sgqlz.uc.message.BloodRankQueryRequest;
import com.branelia.sgqlz.uc.message.BloodRankQueryResponse;
import com.branelia.sgqlz.uc.message.BloodRankRewardRequest;
import com.branelia.sgqlz.uc.message.BloodRewardRequest;
import com.branelia.sgqlz.uc.message.BloodRewardResponse;
import com.branelia.sgqlz.uc.message.BloodStateResponse;
import com.branelia.sgqlz.uc.message.BriefBattleInfoByFiefIdRequest;
import com.branelia.sgqlz.uc.message.BriefBattleInfoByFiefIdResponse;
import com.branelia.sgqlz.uc.message.BriefBattleInfoQueryRequest;
import com.branelia.sgqlz.uc.message.BriefBattleInfoQueryResponse;
import com.branelia.sgqlz.uc.message.BriefGuildInfoQueryRequest;
import com.branelia.sgqlz.uc.message.BriefUserInfoRequest;
import com.branelia.sgqlz.uc.message.BriefUserInfoResponse;
import com.branelia.sgqlz.uc.message.BuildingDetailRequest;
import com.branelia.sgqlz.uc.message.BuildingDetailResponse;
import com.branelia.sgqlz.uc.message.BuildingResetRequest;
import com.branelia.sgqlz.uc.message.CancelMarchOrderRequest;
import com.branelia.sgqlz.uc.message.ChannelActivateRequest;
import com.branelia.sgqlz.uc.message.CharacterInfoResponse;
import com.branelia.sgqlz.uc.message.ChargeMonthRewardRequest;
import com.branelia.sgqlz.uc.message.CityInfoResponse;
import com.branelia.sgqlz.uc.message.CityUpdateResponse;
import com.branelia.sgqlz.uc.message.CompleteTaskRequest;
import com.branelia.sgqlz.uc.message.CountResponse;
import com.branelia.sgqlz.uc.message.CountryRankQueryRequest;
import com.branelia.sgqlz.uc.message.CountryRankResponse;
import com.branelia.sgqlz.uc.message.CountryRankRewardRequest;
import com.branelia.sgqlz.uc.message.CountryRankRewardResponse;
import com.branelia.sgqlz.uc.message.CurrencyBoxOpenRequest;
import com.branelia.sgqlz.uc.message.CurrencyMachinePlayRequest;
import com.branelia.sgqlz.uc.message.DailyTasksRequest;
import com.branelia.sgqlz.uc.message.DailyTasksResponse;
import com.branelia.sgqlz.uc.message.DuelAttackRequest;
import com.branelia.sgqlz.uc.message.DungeonAttackRequest;
import com.branelia.sgqlz.uc.message.DungeonClearRequest;
import com.branelia.sgqlz.uc.message.DungeonInfoRequest;
import com.branelia.sgqlz.uc.message.DungeonInfoResponse;
import com.branelia.sgqlz.uc.message.DungeonResultResponse;
import com.branelia.sgqlz.uc.message.DungeonRewardRequest;
import com.branelia.sgqlz.uc.message.EmptyResponse;
import com.branelia.sgqlz.uc.message.EmptyZoneQueryRequest;
import com.branelia.sgqlz.uc.message.EquipListResponse;
import com.branelia.sgqlz.uc.message.EquipmentBuyRequest;
import com.branelia.sgqlz.uc.message.EquipmentForgeRequest;
import com.branelia.sgqlz.uc.message.EquipmentForgeResponse;
import com.branelia.sgqlz.uc.message.EquipmentInfoResponse;
import com.branelia.sgqlz.uc.message.EquipmentInsertLevelUpRequest;
import com.branelia.sgqlz.uc.message.EquipmentInsertResponse;
import com.branelia.sgqlz.uc.message.EquipmentItemInsertRequest;
import com.branelia.sgqlz.uc.message.EquipmentItemInsertResponse;
import com.branelia.sgqlz.uc.message.EquipmentLevelUpRequest;
import com.branelia.sgqlz.uc.message.EquipmentLevelUpResponse;
import com.branelia.sgqlz.uc.message.EquipmentRecastRequest;
import com.branelia.sgqlz.uc.message.EquipmentRecastResponse;
import com.branelia.sgqlz.uc.message.EquipmentRemoveRequest;
import com.branelia.sgqlz.uc.message.EquipmentRemoveResponse;
import com.branelia.sgqlz.uc.message.EquipmentReplaceRequest;
import com.branelia.sgqlz.uc.message.EquipmentReplaceResponse;
import com.branelia.sgqlz.uc.message.EquipmentSellRequest;
import com.branelia.sgqlz.uc.message.ExchangeGoodsRequest;
import com.branelia.sgqlz.uc.message.ExchangeGoodsResponse;
import com.branelia.sgqlz.uc.message.FavoriteFiefAddRequest;
import com.branelia.sgqlz.uc.message.FavoriteFiefDelRequest;
import com.branelia.sgqlz.uc.message.FavoriteFiefListResponse;
import com.branelia.sgqlz.uc.message.FavoriteFiefQueryRequest;
import com.branelia.sgqlz.uc.message.FetchRankPageRequest;
import com.branelia.sgqlz.uc.message.FetchRankPageResponse;
import com.branelia.sgqlz.uc.message.FiefAbandonRequest;
import com.branelia.sgqlz.uc.message.FiefAbandonResponse;
import com.branelia.sgqlz.uc.message.FiefBuildingBuyRequest;
import com.branelia.sgqlz.uc.message.FiefDataSynRequest;
import com.branelia.sgqlz.uc.message.FiefFightNpcRequest;
import com.branelia.sgqlz.uc.message.FiefFightResponse;
import com.branelia.sgqlz.uc.message.FiefHeroSelectRequest;
import com.branelia.sgqlz.uc.message.FiefInfoResponse;
import com.branelia.sgqlz.uc.message.FiefInfoResponse2;
import com.branelia.sgqlz.uc.message.FiefListResponse;
import com.branelia.sgqlz.uc.message.FiefMoveTroopRequest;
import com.branelia.sgqlz.uc.message.FiefQueryBriefRequest;
import com.branelia.sgqlz.uc.message.FiefQueryBriefResponse;
import com.branelia.sgqlz.uc.message.FiefReceiveRequest;
import com.branelia.sgqlz.uc.message.FiefReceiveResponse;
import com.branelia.sgqlz.uc.message.FiefTroopResponse;
import com.branelia.sgqlz.uc.message.FortuneRequest;
import com.branelia.sgqlz.uc.message.FortuneResponse;
import com.branelia.sgqlz.uc.message.FriendAddRequest;
import com.branelia.sgqlz.uc.message.FriendDelRequest;
import com.branelia.sgqlz.uc.message.FriendListResponse;
import com.branelia.sgqlz.uc.message.GameInfoResponse;
import com.branelia.sgqlz.uc.message.GetHelpArmRequest;
import com.branelia.sgqlz.uc.message.GuildBuildRequest;
import com.branelia.sgqlz.uc.message.GuildCreateResponse;
import com.branelia.sgqlz.uc.message.GuildDetailResponse;
import com.branelia.sgqlz.uc.message.GuildFlagResponse;
import com.branelia.sgqlz.uc.message.GuildInfoRequest;
import com.branelia.sgqlz.uc.message.GuildInfoResponse;
import com.branelia.sgqlz.uc.message.GuildInfoUpdateRequest;
import com.branelia.sgqlz.uc.message.GuildInviteApproveRequest;
import com.branelia.sgqlz.uc.message.GuildInviteAskRequest;
import com.branelia.sgqlz.uc.message.GuildJoinApproveRequest;
import com.branelia.sgqlz.uc.message.GuildJoinAskRequest;
import com.branelia.sgqlz.uc.message.GuildLeaderAssignRequest;
import com.branelia.sgqlz.uc.message.GuildLevelUpRequest;
import com.branelia.sgqlz.uc.message.GuildListResponse;
import com.branelia.sgqlz.uc.message.GuildMemberListResponse;
import com.branelia.sgqlz.uc.message.GuildMemberQuitRequest;
import com.branelia.sgqlz.uc.message.GuildMemberRemoveRequest;
import com.branelia.sgqlz.uc.message.GuildPositionAssignRequest;
import com.branelia.sgqlz.uc.message.GuildSearchRequest;
import com.branelia.sgqlz.uc.message.GuildSettingsResponse;
import com.branelia.sgqlz.uc.message.GuildVersionRequest;
import com.branelia.sgqlz.uc.message.HeartbeatRequest;
import com.branelia.sgqlz.uc.message.HeroAbandonRequest;
import com.branelia.sgqlz.uc.message.HeroBuyRequest;
import com.branelia.sgqlz.uc.message.HeroDetailResponse;
import com.branelia.sgqlz.uc.message.HeroDevourRequest;
import com.branelia.sgqlz.uc.message.HeroEnhanceFinishRequest;
import com.branelia.sgqlz.uc.message.HeroEnhanceFinishResponse;
import com.branelia.sgqlz.uc.message.HeroEnhanceRequest;
import com.branelia.sgqlz.uc.message.HeroEnhanceResponse;
import com.branelia.sgqlz.uc.message.HeroEquipDetailResponse;
import com.branelia.sgqlz.uc.message.HeroEvolveRequest;
import com.branelia.sgqlz.uc.message.HeroEvolveResponse;
import com.branelia.sgqlz.uc.message.HeroExchangeRequest;
import com.branelia.sgqlz.uc.message.HeroExchangeResponse;
import com.branelia.sgqlz.uc.message.HeroFavourRequest;
import com.branelia.sgqlz.uc.message.HeroFavourResponse;
import com.branelia.sgqlz.uc.message.HeroRankInfoRequest;
import com.branelia.sgqlz.uc.message.HeroRankInfoResponse;
import com.branelia.sgqlz.uc.message.HeroRefreshRequest;
import com.branelia.sgqlz.uc.message.HeroRefreshResponse;
import com.branelia.sgqlz.uc.message.HeroSkillAbandonRequest;
import com.branelia.sgqlz.uc.message.HeroSkillStudyRequest;
import com.branelia.sgqlz.uc.message.HeroSkillStudyResponse;
import com.branelia.sgqlz.uc.message.HeroSkillsRequest;
import com.branelia.sgqlz.uc.message.HeroSkillsResponse;
import com.branelia.sgqlz.uc.message.HeroStaminaRecoveryRequest;
import com.branelia.sgqlz.uc.message.HeroStaminaRecoveryResponse;
import com.branelia.sgqlz.uc.message.HomeDataRequest;
import com.branelia.sgqlz.uc.message.HomeDataResponse;
import com.branelia.sgqlz.uc.message.HonorRankInfoRequest;
import com.branelia.sgqlz.uc.message.HonorRankInfoResponse;
import com.branelia.sgqlz.uc.message.HonorRankResponse;
import com.branelia.sgqlz.uc.message.HotUserScoreInfoQueryRequest;
import com.branelia.sgqlz.uc.message.ItemBuyRequest;
import com.branelia.sgqlz.uc.message.ItemDetailResponse;
import com.branelia.sgqlz.uc.message.ItemInfoResponse;
import com.branelia.sgqlz.uc.message.ItemListResponse;
import com.branelia.sgqlz.uc.message.ItemListResponse2;
import com.branelia.sgqlz.uc.message.ItemListResponse3;
import com.branelia.sgqlz.uc.message.ItemListResponse4;
import com.branelia.sgqlz.uc.message.ItemSellRequest;
import com.branelia.sgqlz.uc.message.ItemSellResponse;
import com.branelia.sgqlz.uc.message.ItemUpdateResponse;
import com.branelia.sgqlz.uc.message.ItemUseRequest;
import com.branelia.sgqlz.uc.message.LoginRequest;
import com.branelia.sgqlz.uc.message.LoginResponse;
import com.branelia.sgqlz.uc.message.LoginResponse2;
import com.branelia.sgqlz.uc.message.LogoutRequest;
import com.branelia.sgqlz.uc.message.LordFiefIdQueryRequest;
import com.branelia.sgqlz.uc.message.MachineInfoResponse;
import com.branelia.sgqlz.uc.message.MachinePlayRequest;
import com.branelia.sgqlz.uc.message.MachinePlayResponse;
import com.branelia.sgqlz.uc.message.MachinePlayResponse2;
import com.branelia.sgqlz.uc.message.MachinePlayStatDataRequest;
import com.branelia.sgqlz.uc.message.ManorBuildingBuyRequest;
import com.branelia.sgqlz.uc.message.ManorDetailResponse;
import com.branelia.sgqlz.uc.message.ManorDraftRequest;
import com.branelia.sgqlz.uc.message.ManorInfoResponse;
import com.branelia.sgqlz.uc.message.ManorInfoResponse2;
import com.branelia.sgqlz.uc.message.ManorLayDownRequest;
import com.branelia.sgqlz.uc.message.ManorMoveTroopRequest;
import com.branelia.sgqlz.uc.message.ManorMoveTroopResponse;
import com.branelia.sgqlz.uc.message.ManorRandomMoveRequest;
import com.branelia.sgqlz.uc.message.ManorReceiveAllRequest;
import com.branelia.sgqlz.uc.message.ManorReceiveResponse;
import com.branelia.sgqlz.uc.message.ManorReviveCleanRequest;
import com.branelia.sgqlz.uc.message.ManorReviveRequest;
import com.branelia.sgqlz.uc.message.ManorStateResponse;
import com.branelia.sgqlz.uc.message.ManorUpdateResponse;
import com.branelia.sgqlz.uc.message.MessageListResponse;
import com.branelia.sgqlz.uc.message.MultiListResponse;
import com.branelia.sgqlz.uc.message.OfficerInfoResponse;
import com.branelia.sgqlz.uc.message.OfflineRewardRequest;
import com.branelia.sgqlz.uc.message.OtherUserInfoRequest;
import com.branelia.sgqlz.uc.message.PlayerInfoResponse;
import com.branelia.sgqlz.uc.message.PlayerSummaryRequest;
import com.branelia.sgqlz.uc.message.PlayerSummaryResponse;
import com.branelia.sgqlz.uc.message.PlunderAttackRequest;
import com.branelia.sgqlz.uc.message.PowerInfo;
import com.branelia.sgqlz.uc.message.PushOptionRequest;
import com.branelia.sgqlz.uc.message.QueryServerResponse;
import com.branelia.sgqlz.uc.message.QueryVipInfoRequest;
import com.branelia.sgqlz.uc.message.QuestFinishRequest;
import com.branelia.sgqlz.uc.message.RankBattleResponse;
import com.branelia.sgqlz.uc.message.RankListResponse;
import com.branelia.sgqlz.uc.message.RankOrderRequest;
import com.branelia.sgqlz.uc.message.RankOrderResponse;
import com.branelia.sgqlz.uc.message.RankRewardRequest;
import com.branelia.sgqlz.uc.message.RankRewardResponse;
import com.branelia.sgqlz.uc.message.RankedUserResponse;
import com.branelia.sgqlz.uc.message.RankingRewardsRequest;
import com.branelia.sgqlz.uc.message.RankingRewardsResponse;
import com.branelia.sgqlz.uc.message.RecentEventsRequest;
import com.branelia.sgqlz.uc.message.RecentEventsResponse;
import com.branelia.sgqlz.uc.message.RegisterRequest;
import com.branelia.sgqlz.uc.message.ReinforceBuyUnitRequest;
import com.branelia.sgqlz.uc.message.ReportErrorRequest;
import com.branelia.sgqlz.uc.message.ResourceMapRequest;
import com.branelia.sgqlz.uc.message.ResourceMapResponse;
import com.branelia.sgqlz.uc.message.ResourceOverviewRequest;
import com.branelia.sgqlz.uc.message.ResourceOverviewResponse;
import com.branelia.sgqlz.uc.message.ResourceResponse;
import com.branelia.sgqlz.uc.message.RewardListResponse;
import com.branelia.sgqlz.uc.message.RoleItemResponse;
import com.branelia.sgqlz.uc.message.RouletteListResponse;
import com.branelia.sgqlz.uc.message.RouletteRequest;
import com.branelia.sgqlz.uc.message.RouletteSacrificeRequest;
import com.branelia.sgqlz.uc.message.ServerInfoResponse;
import com.branelia.sgqlz.uc.message.ServerListRequest;
import com.branelia.sgqlz.uc.message.ServerListResponse;
import com.branelia.sgqlz.uc.message.ServerWhereRequest;
import com.branelia.sgqlz.uc.message.StageListRequest;
import com.branelia.sgqlz.uc.message.StageListResponse;
import com.branelia.sgqlz.uc.message.StateResponse;
import com.branelia.sgqlz.uc.message.StaticGuildDataRequest;
import com.branelia.sgqlz.uc.message.StaticUserDataRequest;
import com.branelia.sgqlz.uc.message.StoreItemsRequest;
import com.branelia.sgqlz.uc.message.StoreItemsResponse;
import com.branelia.sgqlz.uc.message.SwitchServerRequest;
import com.branelia.sgqlz.uc.message.SwitchServerResponse;
import com.branelia.sgqlz.uc.message.TextResponse;
import com.branelia.sgqlz.uc.message.TimestampResponse;
import com.branelia.sgqlz.uc.message.TradeInfoRequest;
import com.branelia.sgqlz.uc.message.TrainingCompleteRequest;
import com.branelia.sgqlz.uc.message.TroopListRequest;
import com.branelia.sgqlz.uc.message.TroopListResponse;
import com.branelia.sgqlz.uc.message.TroopStatusRequest;
import com.branelia.sgqlz.uc.message.TroopStatusResponse;
import com.branelia.sgqlz.uc.message.UnitListResponse;
import com.branelia.sgqlz.uc.message.UpdateClientTimeRequest;
import com.branelia.sgqlz.uc.message.UpdateClientTimeResponse;
import com.branelia.sgqlz.uc.message.UserBattleInfoRequest;
import com.branelia.sgqlz.uc.message.UserInfoResponse;
import com.branelia.sgqlz.uc.message.UserInfoResponse2;
import com.branelia.sgqlz.uc.message.UserStatDataRequest;
import com.branelia.sgqlz.uc.message.UserStatListResponse;
import com.branelia.sgqlz.uc.message2.BindingType;
import com.branelia.sgqlz.uc.message2.HonorRankReply;
import com.branelia.sgqlz.uc.message2.ProfileListHolder;
import com.branelia.sgqlz.uc.message2.HonorRankType;
import com.branelia.sgqlz.uc.message2.ItemListReply;
import com.branelia.sgqlz.uc.message2.MachineInfo;
import com.branelia.sgqlz.uc.message2.MachinePlayType;
import com.branelia.sgqlz.uc.message2.OrderInfo;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.message2.GuildLogType;
import com.branelia.sgqlz.uc.message2.RankBriefListMessage;
import com.branelia.sgqlz.uc.message2.RankType;
import com.branelia.sgqlz.uc.message2.UserDataType;
import com.branelia.sgqlz.uc.model.ActivityEvent;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingDetail;
import com.branelia.sgqlz.uc.model.ConfigHolder;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.HeroSkillList;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.net.Connection;
import com.branelia.sgqlz.uc.data.SyncTimeStore;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one eagerly built instance; the constructor is private, so all access goes through
 * getInstance, sync and disconnect.
 */
public final class ServerApi {
    /**
     * Created during class initialization, so it is set as soon as the class is loaded, and its
     * Connection is created at that same moment.
     */
    private static final ServerApi instance = new ServerApi();
    /**
     * The one transport every request in this class uses. It is never reassigned after the
     * constructor; sendWithRetry and disconnect close and reconnect this same object, so every
     * caller keeps sharing it.
     */
    private Connection connection;

    /**
     * Runs once, from the static field initializer above.
     */
    private ServerApi() {
        this.connection = Connection.create();
    }

    /**
     * Finds where the game server lives and reconnects to it. It closes the current link, asks
     * with a ServerWhereRequest for an address and port, then connects there. If that fails with a
     * GameException caused by a SocketTimeoutException, it reconnects, asks again and records only
     * the new port. Any other failure, and any failure on the retry path, goes to the caller.
     * Example: a timeout on the first query leads to reconnect, a second ServerWhereRequest and
     * setPort with the returned port, and connect is never called.
     */
    private void sendWithRetry() throws GameException {
        // The current link is closed before the location query, and both paths below then keep
        // using this same Connection object.
        this.connection.close();
        // One response object serves both the first attempt and the retry, and its address and
        // port are read only after a send that did not throw.
        QueryServerResponse message = new QueryServerResponse();
        try {
            // The reply carries the address and port that the next line uses.
            this.connection.send(new ServerWhereRequest(), message);
            this.connection.connect(message.getAddress(), message.getPort());
        } catch (GameException e) {
            Throwable cause = e.getCause();
            // Only a timeout cause leads to a retry. A GameException with no cause, or with any
            // other cause, is rethrown unchanged.
            if (cause == null || !(cause instanceof SocketTimeoutException)) {
                throw e;
            }
            // This retry runs outside any try block, so a second failure here propagates straight
            // to the caller.
            this.connection.reconnect();
            this.connection.send(new ServerWhereRequest(), message);
            // On the retry path only the port from the reply is applied; the reply's address is
            // not passed on.
            this.connection.setPort(message.getPort());
        }
    }

    /**
     * Closes the shared connection without synchronization and without looking the server up
     * again. The next getInstance call reconnects only if the connection then reports
     * needsReconnect.
     */
    public static void disconnect() {
        if (instance != null) {
            instance.connection.close();
        }
    }

    /**
     * Synchronized on the class, like sync, so two threads cannot run the reconnect sequence at
     * the same time; the request methods below are not synchronized. It returns the same instance
     * on every call.
     */
    public static synchronized ServerApi getInstance() throws GameException {
        // When the connection does not need reconnecting, the instance is returned with no network
        // traffic.
        if (instance.connection.needsReconnect()) {
            instance.sendWithRetry();
        }
        return instance;
    }

    /**
     * Always re-resolves and reconnects, even when the current connection is usable.
     */
    public static synchronized void sync() throws GameException {
        instance.sendWithRetry();
    }

    /**
     * Sends a BattleReinforceRequest built from all seven arguments in the same order and returns
     * the BattleRiseTroopResponse that send filled; troops and items are passed on untouched.
     */
    public final BattleRiseTroopResponse submitBattleOrder(int targetId, long targetFiefId, int cityId, int linkId, int marchSpeed, List troops, List items) throws GameException {
        BattleReinforceRequest request = new BattleReinforceRequest(targetId, targetFiefId, cityId, linkId, marchSpeed, troops, items);
        BattleRiseTroopResponse response = new BattleRiseTroopResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Counterpart of submitBattleOrder with the message types swapped: it sends a
     * BattleRiseTroopRequest and reads a BattleReinforceResponse, and hasSecondary is the last
     * constructor argument.
     */
    public final BattleReinforceResponse requestArmyDeploy(long targetFiefId, int cityId, int linkId, int marchSpeed, List troops, List items, int hasSecondary) throws GameException {
        BattleRiseTroopRequest request = new BattleRiseTroopRequest(targetFiefId, cityId, linkId, marchSpeed, troops, items, hasSecondary);
        BattleReinforceResponse response = new BattleReinforceResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Wraps region and refresh in a BloodRankQueryRequest and returns the whole
     * BloodRankQueryResponse, with nothing cached locally.
     */
    public final BloodRankQueryResponse fetchMapBlocks(PageData region, boolean refresh) throws GameException {
        BloodRankQueryRequest request = new BloodRankQueryRequest(region, refresh);
        BloodRankQueryResponse response = new BloodRankQueryResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an AccountBindRequest with the binding type, the phone string and two int flags, and
     * returns the CityInfoResponse; sendFeedback uses the sibling AccountBindRequest2 with the
     * same binding type argument.
     */
    public final CityInfoResponse submitLogin(BindingType bindingType, String phone, int isBalance, int isCharge) throws GameException {
        AccountBindRequest message = new AccountBindRequest(bindingType, phone, isBalance, isCharge);
        CityInfoResponse response = new CityInfoResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends one BriefUserInfoRequest for the whole list and returns the FiefListResponse;
     * fetchMarketPrices calls this with newUser false and keeps only getFiefs.
     */
    public final FiefListResponse queryItemList(List list, boolean newUser) throws GameException {
        BriefUserInfoRequest message = new BriefUserInfoRequest(list, newUser);
        FiefListResponse response = new FiefListResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a DuelAttackRequest with the three arguments, reads the reply into a LoginResponse and
     * returns it whole.
     */
    public final LoginResponse buyGoods(int fiefId, int le, long rec_id) throws GameException {
        DuelAttackRequest request = new DuelAttackRequest(fiefId, le, rec_id);
        LoginResponse response = new LoginResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * After the dungeon request, applies the returned loot progress to local data. It finds the
     * active General keyed by targetFiefId in SessionData.gameDataLoader, then that General's
     * troop whose id equals the reply's order id, and calls applyProgress on it. If either lookup
     * finds nothing, local data stays unchanged and the response is still returned. The reply must
     * carry loot info with a non-null order id, because intValue is called on it.
     */
    public final DungeonResultResponse pickUpReward(int targetFiefId, int echelonIndex, List lootItems, boolean autoReinforce) throws GameException {
        DungeonAttackRequest request = new DungeonAttackRequest(targetFiefId, echelonIndex, lootItems, autoReinforce);
        DungeonResultResponse response = new DungeonResultResponse();
        this.connection.send(request, response);
        // The static field is read on each call, so whichever loader SessionData holds at that
        // moment is used.
        EntryRegistry gameDataLoader = SessionData.gameDataLoader;
        OrderInfo slotInfo = response.getLootInfo();
        General general = gameDataLoader.findActive(targetFiefId);
        if (general != null) {
            // The troop is looked up by the reply's order id narrowed to int.
            CampaignInfo slot = general.findTroop(slotInfo.getOrderId().intValue());
            if (slot != null) {
                slot.applyProgress(slotInfo);
            }
        }
        return response;
    }

    /**
     * Sends an EquipmentForgeRequest with all four arguments and returns the
     * EquipmentForgeResponse unchanged.
     */
    public final EquipmentForgeResponse collectTax(long fiefId, long taxAmount, int taxRate, boolean useItem) throws GameException {
        EquipmentForgeRequest request = new EquipmentForgeRequest(fiefId, taxAmount, taxRate, useItem);
        EquipmentForgeResponse response = new EquipmentForgeResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an EquipmentInsertLevelUpRequest carrying city, amount and the gems list, and returns
     * the EquipmentInsertResponse unchanged.
     */
    public final EquipmentInsertResponse sendMailBatch(long city, long amount, List gems) throws GameException {
        EquipmentInsertLevelUpRequest request = new EquipmentInsertLevelUpRequest(city, amount, gems);
        EquipmentInsertResponse response = new EquipmentInsertResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an EquipmentItemInsertRequest with the two longs and the resource type and returns the
     * EquipmentItemInsertResponse; nothing is cached locally.
     */
    public final EquipmentItemInsertResponse transferResource(long city, long amount, int resourceType) throws GameException {
        EquipmentItemInsertRequest request = new EquipmentItemInsertRequest(city, amount, resourceType);
        EquipmentItemInsertResponse response = new EquipmentItemInsertResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an EquipmentRemoveRequest for the two ids and returns the EquipmentRemoveResponse.
     */
    public final EquipmentRemoveResponse requestCityDetail(long fiefId, long allianceBoxId) throws GameException {
        EquipmentRemoveRequest request = new EquipmentRemoveRequest(fiefId, allianceBoxId);
        EquipmentRemoveResponse response = new EquipmentRemoveResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an EquipmentRecastRequest whose last field is the startEnd flag and returns the
     * EquipmentRecastResponse.
     */
    public final EquipmentRecastResponse toggleAutoBuild(long fiefId, long territoryId, boolean startEnd) throws GameException {
        EquipmentRecastRequest request = new EquipmentRecastRequest(fiefId, territoryId, startEnd);
        EquipmentRecastResponse response = new EquipmentRecastResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an EquipmentReplaceRequest with three long values and returns the
     * EquipmentReplaceResponse.
     */
    public final EquipmentReplaceResponse exchangeCoins(long stallId, long itemId, long quantity) throws GameException {
        EquipmentReplaceRequest request = new EquipmentReplaceRequest(stallId, itemId, quantity);
        EquipmentReplaceResponse response = new EquipmentReplaceResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Uses the same request and response types as updateTeamSlots, but returns the
     * FiefTroopResponse instead of applying it to SessionData.fiefManager. Local fief data is
     * therefore updated only if the caller applies the result itself.
     */
    public final FiefTroopResponse updateFormation(List rankItemIds, List definitions) throws GameException {
        FiefDataSynRequest request = new FiefDataSynRequest(rankItemIds, definitions);
        FiefTroopResponse response = new FiefTroopResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a FiefMoveTroopRequest with the fief id, the building type and both lists, and returns
     * the FiefReceiveResponse.
     */
    public final FiefReceiveResponse recruitHeroes(long fiefId, int buildingType, List toolItems, List previewTroops) throws GameException {
        FiefMoveTroopRequest request = new FiefMoveTroopRequest(fiefId, buildingType, toolItems, previewTroops);
        FiefReceiveResponse response = new FiefReceiveResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a GuildBuildRequest holding only storeId and returns the GuildDetailResponse.
     */
    public final GuildDetailResponse redeemCode(String storeId) throws GameException {
        GuildBuildRequest request = new GuildBuildRequest(storeId);
        GuildDetailResponse response = new GuildDetailResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an AccountRestoreRequest (flag, statName, ignoreLock) and returns the
     * ItemListResponse; createRole and createGuild use the numbered variants of this request.
     */
    public final ItemListResponse addFriend(int flag, String statName, int ignoreLock) throws GameException {
        AccountRestoreRequest message = new AccountRestoreRequest(flag, statName, ignoreLock);
        ItemListResponse response = new ItemListResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a GuildInfoUpdateRequest with all five arguments in order and returns the
     * ItemInfoResponse.
     */
    public final ItemInfoResponse sendChatMessage(int type, String time, int devCount, String tag, boolean isFiefBuilding) throws GameException {
        GuildInfoUpdateRequest request = new GuildInfoUpdateRequest(type, time, devCount, tag, isFiefBuilding);
        ItemInfoResponse response = new ItemInfoResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a GuildInviteAskRequest and returns the EmptyResponse. The reply carries no data, and
     * a failure reaches the caller as the GameException thrown by send.
     */
    public final EmptyResponse joinAlliance(int guildId, int enable, String reason) throws GameException {
        GuildInviteAskRequest request = new GuildInviteAskRequest(guildId, enable, reason);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a HeartbeatRequest carrying the items list and type and returns the
     * BattleStatusResponse.
     */
    public final BattleStatusResponse batchUseItems(List items, int type) throws GameException {
        HeartbeatRequest request = new HeartbeatRequest(items, type);
        BattleStatusResponse response = new BattleStatusResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a HeroDevourRequest with the fief id, the actionType list and type, and returns the
     * HeroEquipDetailResponse.
     */
    public final HeroEquipDetailResponse sendTroops(long fiefId, List actionType, int type) throws GameException {
        HeroDevourRequest message = new HeroDevourRequest(fiefId, actionType, type);
        HeroEquipDetailResponse response = new HeroEquipDetailResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * After the query, CacheManager resolves battle groups on the returned items, and the same
     * list then goes to the controller's item observer if one is registered. Resolution runs
     * first, so the observer is called only after CacheManager has processed the list.
     * GameContext.getController() must be non-null here, because only the observer is
     * null-checked.
     */
    public final ItemListResponse2 startResearch(int fiefId, int offset, PageData params, int cond) throws GameException {
        HotUserScoreInfoQueryRequest request = new HotUserScoreInfoQueryRequest(fiefId, offset, params, cond);
        ItemListResponse2 response = new ItemListResponse2();
        this.connection.send(request, response);
        CacheManager.resolveBattleGroups(response.getItems());
        if (GameContext.getController().getItemObserver() != null) {
            GameContext.getController().getItemObserver().onItemsChanged(response.getItems());
        }
        return response;
    }

    /**
     * Shortcut for the first page: delegates to queryMarketItemsPaged with page 1.
     */
    public final GameInfoResponse queryMarketItems(int building, long ownerFiefId, int buildingType) throws GameException {
        return queryMarketItemsPaged(building, ownerFiefId, buildingType, 1);
    }

    /**
     * Sends an ItemUseRequest with the market id, owner, filter and page number, and returns the
     * GameInfoResponse for that one page.
     */
    public final GameInfoResponse queryMarketItemsPaged(int marketId, long ownerFiefId, int filter, int page) throws GameException {
        ItemUseRequest request = new ItemUseRequest(marketId, ownerFiefId, filter, page);
        GameInfoResponse response = new GameInfoResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a MachinePlayRequest for the given MachinePlayType and returns the
     * MachinePlayResponse2; queryFriendList uses the different CurrencyMachinePlayRequest and
     * MachinePlayResponse pair.
     */
    public final MachinePlayResponse2 fetchHeroDetail(MachinePlayType type) throws GameException {
        MachinePlayRequest request = new MachinePlayRequest(type);
        MachinePlayResponse2 response = new MachinePlayResponse2();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a ManorDraftRequest with four ints and returns the ManorInfoResponse2, a different
     * type from the ManorInfoResponse that startTraining reads.
     */
    public final ManorInfoResponse2 upgradeBuilding(int manorCoinId, int buildingId, int currencyType, int phoneId) throws GameException {
        ManorDraftRequest request = new ManorDraftRequest(manorCoinId, buildingId, currencyType, phoneId);
        ManorInfoResponse2 response = new ManorInfoResponse2();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an EmptyZoneQueryRequest for the given long and returns the TimestampResponse.
     */
    public final TimestampResponse claimDailyGift(long buildingId) throws GameException {
        EmptyZoneQueryRequest request = new EmptyZoneQueryRequest(buildingId);
        TimestampResponse response = new TimestampResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Takes a boxed Long and passes it to QueryVipInfoRequest as is, then returns the
     * RankListResponse.
     */
    public final RankListResponse queryVipInfo(Long itemId) throws GameException {
        QueryVipInfoRequest request = new QueryVipInfoRequest(itemId);
        RankListResponse response = new RankListResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a ReinforceBuyUnitRequest with the three values and returns the BattleResultResponse.
     */
    public final BattleResultResponse sendGift(long fiefId, int buildingId, int giftCount) throws GameException {
        ReinforceBuyUnitRequest request = new ReinforceBuyUnitRequest(fiefId, buildingId, giftCount);
        BattleResultResponse response = new BattleResultResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * After the BattleInfoRequest, CacheManager.resolveFightInfo receives both the info block and
     * the unit list from the reply before the UnitListResponse is returned.
     */
    public final UnitListResponse refreshBattleLog(long fiefId, boolean party) throws GameException {
        BattleInfoRequest request = new BattleInfoRequest(fiefId, party);
        UnitListResponse response = new UnitListResponse();
        this.connection.send(request, response);
        CacheManager.resolveFightInfo(response.getInfo(), response.getUnits());
        return response;
    }

    /**
     * Sends a StaticGuildDataRequest with the GuildLogType and three numbers and returns the
     * RewardListResponse.
     */
    public final RewardListResponse moveArmy(GuildLogType data, int cond, long fiefId, int action) throws GameException {
        StaticGuildDataRequest request = new StaticGuildDataRequest(data, cond, fiefId, action);
        RewardListResponse response = new RewardListResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a StaticUserDataRequest for the UserDataType, fief id and time limit, and returns the
     * MultiListResponse.
     */
    public final MultiListResponse attackTarget(UserDataType recType, long fiefId, int timeLimit) throws GameException {
        StaticUserDataRequest message = new StaticUserDataRequest(recType, fiefId, timeLimit);
        MultiListResponse response = new MultiListResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * The reply object is itself a PowerInfo, which send fills and this method returns.
     */
    public final PowerInfo completeTask(int taskId) throws GameException {
        CompleteTaskRequest request = new CompleteTaskRequest(taskId);
        PowerInfo response = new PowerInfo();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Both lists in the HomeDataResponse go through CacheManager.resolveGroups, the first and then
     * the second, before the response is returned; if send throws, neither is resolved.
     */
    public final HomeDataResponse loadHomeData(boolean includeManor) throws GameException {
        HomeDataRequest request = new HomeDataRequest(includeManor);
        HomeDataResponse response = new HomeDataResponse();
        this.connection.send(request, response);
        CacheManager.resolveGroups(response.getFirst());
        CacheManager.resolveGroups(response.getSecond());
        return response;
    }

    /**
     * ORs 0xc into staticData, so bits 2 and 3 are always set whatever the caller passes: 1
     * becomes 13, and 12 stays 12. Only the info object of the UserInfoResponse2 is returned.
     */
    public final ArmyInfo2 queryLootTable(int fiefId, long staticData) throws GameException {
        OtherUserInfoRequest message = new OtherUserInfoRequest(fiefId, 0xcL | staticData);
        UserInfoResponse2 response = new UserInfoResponse2();
        this.connection.send(message, response);
        return response.getInfo();
    }

    /**
     * Sends an ItemBuyRequest and returns only the reward inside the RankedUserResponse;
     * getPlayerProfile sends the same request with the last two values fixed.
     */
    public final Reward2 queryRequestRanking(int fiefId, int staticData, int timeLimit) throws GameException {
        ItemBuyRequest request = new ItemBuyRequest(fiefId, staticData, timeLimit);
        RankedUserResponse response = new RankedUserResponse();
        this.connection.send(request, response);
        return response.getReward();
    }

    /**
     * Sends a ManorReviveRequest with the five arguments and returns only the manor value from the
     * ManorStateResponse.
     */
    public final Reward2 searchPlayers(int canHarvest, int num, List action, int result, int expectTime) throws GameException {
        ManorReviveRequest request = new ManorReviveRequest(canHarvest, num, action, result, expectTime);
        ManorStateResponse response = new ManorStateResponse();
        this.connection.send(request, response);
        return response.getManor();
    }

    /**
     * Sends an ItemSellRequest for the id and count and returns the reward from the
     * ItemSellResponse.
     */
    public final Reward2 sellItem(long id, int count) throws GameException {
        ItemSellRequest request = new ItemSellRequest(id, count);
        ItemSellResponse response = new ItemSellResponse();
        this.connection.send(request, response);
        return response.getReward();
    }

    /**
     * building must be non-null; plunder may be null, and then 0 goes into the request in place of
     * an object id. Example: building id 7 with no plunder sends (7, 0). After the reply, the
     * building's local state is overwritten with the state the server returned, and then the owner
     * value is returned.
     */
    public final Reward2 purchaseProduct(Building building, WorldObject plunder) throws GameException {
        BuildingResetRequest request = new BuildingResetRequest(building.getId(), plunder == null ? 0L : plunder.getObjectId());
        StateResponse response = new StateResponse();
        this.connection.send(request, response);
        // The state is applied before returning, so later reads of this Building match the server
        // even if the caller ignores the result.
        building.setState(response.getState().getState());
        return response.getOwner();
    }

    /**
     * Sends a SwitchServerRequest for the given user and query flag and returns the result;
     * loadServerState calls this after a successful login and discards the return value.
     */
    public final Reward2 switchServer(LevelCache user, boolean query) throws GameException {
        SwitchServerRequest message = new SwitchServerRequest(user, query);
        SwitchServerResponse response = new SwitchServerResponse();
        this.connection.send(message, response);
        return response.getResult();
    }

    /**
     * Entry point for logging in. It loads the stored user, and when that user has neither a role
     * id nor a stat name, it asks the server list for a user and stores it in
     * GameContext.loginUser. A user with a role id goes into SessionData.user and is logged in
     * through loadServerState, whose returned user replaces the local one. A user still without a
     * role id has its state reset to 0 in GameContext and SessionData, and a
     * ChannelActivateRequest is sent. Finally, a non-empty stat name captured before login is
     * looked up on the user that is returned.
     */
    public final LevelCache enterServer(int userId, String countryCode) throws GameException {
        LevelCache user = SyncTimeStore.loadUser();
        // Both conditions must hold, so a stored user with a stat name but no role id skips the
        // server list and goes to the activation branch.
        if (user.getRoleId() == 0 && TextUtil.isEmpty(user.getStatName())) {
            ServerListRequest request = new ServerListRequest(userId, countryCode);
            ServerListResponse listResponse = new ServerListResponse();
            this.connection.send(request, listResponse);
            // This chained assignment keeps the same user locally and in GameContext.loginUser,
            // which loadServerState later passes to switchServer.
            user = GameContext.loginUser = listResponse.getUser();
        }
        // Read before login, because loadServerState on the next branch may replace the user
        // object.
        String statName = user.getStatName();
        if (user.getRoleId() != 0) {
            SessionData.user = user;
            // SessionData.user keeps the pre-login object, while the local variable becomes the
            // user from the login response.
            user = loadServerState(user);
        } else {
            // The controller check guards only the getUser call; SessionData.user is checked
            // separately below.
            if (GameContext.getController() != null) {
                GameContext.getUser().setState(0);
            }
            if (SessionData.user != null) {
                SessionData.user.setState(0);
            }
            ChannelActivateRequest request2 = new ChannelActivateRequest();
            EmptyResponse response = new EmptyResponse();
            this.connection.send(request2, response);
        }
        // The lookup uses the stat name from before login and applies it to whichever user object
        // is returned.
        if (!TextUtil.isEmpty(statName)) {
            user.findStat(statName);
        }
        return user;
    }

    /**
     * Logs the given user in and, on success, switches server using GameContext.loginUser and the
     * query-only flag. On any GameException, the role id is saved to the controller settings under
     * GameContext.roleIdKey and the exception is rethrown; codes 3 and 4 also clear
     * SessionData.user first. The controller must be non-null when login fails. The returned user
     * is the one the login response exposes, not the argument.
     */
    public final LevelCache loadServerState(LevelCache user) throws GameException {
        try {
            LoginRequest request = new LoginRequest(user);
            LoginResponse2 response = new LoginResponse2(user);
            this.connection.send(request, response);
            user = response.getListener();
        } catch (GameException e) {
            // Both branches save the role id and rethrow; the only difference is that codes 3 and
            // 4 also clear SessionData.user.
            if (!(e.getCode() == 3 || e.getCode() == 4)) {
                GameContext.getController().getSettings().save(GameContext.roleIdKey, user.getRoleId());
                throw e;
            }
            SessionData.user = null;
            GameContext.getController().getSettings().save(GameContext.roleIdKey, user.getRoleId());
            throw e;
        }
        // Runs only after a successful login, and its result is not used.
        switchServer(GameContext.loginUser, GameContext.isQueryOnly());
        return user;
    }

    /**
     * Sends a RegisterRequest with the avatar string, two ids and the nickname, and returns the
     * result from the ResourceResponse.
     */
    public final LevelCache registerAccount(String avatarHex, int appstoreRoleId, int appstoreServerId, String nickname) throws GameException {
        RegisterRequest request = new RegisterRequest(avatarHex, appstoreRoleId, appstoreServerId, nickname);
        ResourceResponse response = new ResourceResponse();
        this.connection.send(request, response);
        return response.getResult();
    }

    /**
     * Sends a HeroRankInfoRequest with the paging data and returns only the ProfileListHolder from
     * the reply.
     */
    public final ProfileListHolder fetchMailBox(PageData params) throws GameException {
        HeroRankInfoRequest request = new HeroRankInfoRequest(params);
        HeroRankInfoResponse response = new HeroRankInfoResponse();
        this.connection.send(request, response);
        return response.getHolder();
    }

    /**
     * Sends a HonorRankInfoRequest and returns the ItemListReply; page fills the constructor slot
     * that queryHonorRank fills with version.
     */
    public final ItemListReply requestTradeOffer(HonorRankType recType, PageData params, int page) throws GameException {
        HonorRankInfoRequest message = new HonorRankInfoRequest(recType, params, page);
        HonorRankInfoResponse response = new HonorRankInfoResponse();
        this.connection.send(message, response);
        return response.getReply();
    }

    /**
     * Same request as requestTradeOffer; the reply holds only the player's own place in the
     * ranking.
     */
    public final HonorRankReply queryHonorRank(HonorRankType type, PageData page, int version) throws GameException {
        HonorRankInfoRequest message = new HonorRankInfoRequest(type, page, version);
        HonorRankResponse response = new HonorRankResponse();
        this.connection.send(message, response);
        return response.getReply();
    }

    /**
     * Sends a RankOrderRequest for the rank type and paging data and returns the OrderInfo result.
     */
    public final OrderInfo queryRankOrder(RankType type, PageData params) throws GameException {
        RankOrderRequest request = new RankOrderRequest(type, params);
        RankOrderResponse response = new RankOrderResponse();
        this.connection.send(request, response);
        return response.getResult();
    }

    /**
     * Sends a TroopListRequest with the int type and paging data and returns the
     * RankBriefListMessage from the reply.
     */
    public final RankBriefListMessage queryTroopList(int rankType, PageData query) throws GameException {
        TroopListRequest request = new TroopListRequest(rankType, query);
        TroopListResponse response = new TroopListResponse();
        this.connection.send(request, response);
        return response.getResult();
    }

    /**
     * Sends a TroopStatusRequest and returns the reply's list directly, with no copying or
     * caching.
     */
    public final List queryTroopStatus(int queryType, List expect) throws GameException {
        TroopStatusRequest message = new TroopStatusRequest(queryType, expect);
        TroopStatusResponse response = new TroopStatusResponse();
        this.connection.send(message, response);
        return response.getList();
    }

    /**
     * Sends a GuildSearchRequest and hands the returned members to CacheManager.cacheMembers
     * first, so the list returned is the same one just cached.
     */
    public final List setFavoriteList(PageData type, List conditionId) throws GameException {
        GuildSearchRequest request = new GuildSearchRequest(type, conditionId);
        GuildMemberListResponse response = new GuildMemberListResponse();
        this.connection.send(request, response);
        CacheManager.cacheMembers(response.getMembers());
        return response.getMembers();
    }

    /**
     * Sends an ExchangeGoodsRequest with the paging data and two lists and returns the reply's
     * list.
     */
    public final List exchangeGoods(PageData key, List page, List userId) throws GameException {
        ExchangeGoodsRequest message = new ExchangeGoodsRequest(key, page, userId);
        ExchangeGoodsResponse response = new ExchangeGoodsResponse();
        this.connection.send(message, response);
        return response.getList();
    }

    /**
     * Sends the two ints in an UpdateClientTimeRequest and stores values from the reply in global
     * state: the server clock offset in GameContext and three fields of ConfigHolder. Nothing is
     * returned, so callers read these statics afterward. If send throws, none of them change.
     */
    public final void updateClientTime(int x, int y) throws GameException {
        UpdateClientTimeRequest request = new UpdateClientTimeRequest(x, y);
        UpdateClientTimeResponse response = new UpdateClientTimeResponse();
        this.connection.send(request, response);
        // the server sends its time in seconds
        GameContext.serverTimeOffset = response.getGameId() * 1000L - System.currentTimeMillis();
        // These three ConfigHolder fields are replaced on every successful call, and earlier
        // values are not kept.
        ConfigHolder.currentType = response.getServerTime();
        ConfigHolder.slotIndex = response.getVipLevel();
        ConfigHolder.slotCount = response.getPlayerLevel();
    }

    /**
     * Sends a ReportErrorRequest with the code, message and file and waits for the EmptyResponse,
     * which is not returned.
     */
    public final void reportError(int code, String message, String file) throws GameException {
        ReportErrorRequest request = new ReportErrorRequest(code, message, file);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends a FiefHeroSelectRequest with the long and the list; the empty reply is discarded.
     */
    public final void deleteMails(long index, List shopSlotCfgId) throws GameException {
        FiefHeroSelectRequest request = new FiefHeroSelectRequest(index, shopSlotCfgId);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends an AccountBindRequest2 with the binding type and content and discards the empty reply.
     */
    public final void sendFeedback(BindingType bindingType, String content) throws GameException {
        AccountBindRequest2 request = new AccountBindRequest2(bindingType, content);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends a FriendDelRequest for the list of ids and returns normally once send completes
     * without a GameException.
     */
    public final void removeFriends(List friendIds) throws GameException {
        FriendDelRequest message = new FriendDelRequest(friendIds);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a BriefBattleInfoByFiefIdRequest with the three values and returns the matching
     * response unchanged.
     */
    public final BriefBattleInfoByFiefIdResponse getDailyRank(long rankId, int type, int probId) throws GameException {
        BriefBattleInfoByFiefIdRequest request = new BriefBattleInfoByFiefIdRequest(rankId, type, probId);
        BriefBattleInfoByFiefIdResponse response = new BriefBattleInfoByFiefIdResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a BattleAttackRequest with tab, status and time and returns the CityUpdateResponse.
     */
    public final CityUpdateResponse queryActivity(int tab, int status, long time) throws GameException {
        BattleAttackRequest request = new BattleAttackRequest(tab, status, time);
        CityUpdateResponse response = new CityUpdateResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * The equipment part of the reply is applied to SessionData.gameDataLoader before the
     * EquipListResponse is returned, so local data is updated even if the caller drops the result.
     */
    public final EquipListResponse equipItems(int heroId, List list) throws GameException {
        DungeonClearRequest message = new DungeonClearRequest(heroId, list);
        EquipListResponse response = new EquipListResponse();
        this.connection.send(message, response);
        SessionData.gameDataLoader.applyUpdate(response.getEquipment());
        return response;
    }

    /**
     * Sends an EquipmentLevelUpRequest with two ids, a count and a flag, and returns the
     * EquipmentLevelUpResponse.
     */
    public final EquipmentLevelUpResponse queryHistory(long eventId, long org_eventId, int requestCount, boolean lead) throws GameException {
        EquipmentLevelUpRequest request = new EquipmentLevelUpRequest(eventId, org_eventId, requestCount, lead);
        EquipmentLevelUpResponse response = new EquipmentLevelUpResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a FiefFightNpcRequest with a long and an int and returns the FiefFightResponse.
     */
    public final FiefFightResponse queryCampaign(long x, int y) throws GameException {
        FiefFightNpcRequest request = new FiefFightNpcRequest(x, y);
        FiefFightResponse response = new FiefFightResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a GuildJoinApproveRequest with three ints and returns the GuildSettingsResponse.
     */
    public final GuildSettingsResponse fetchOfficerList(int guildId, int avatarHex, int status) throws GameException {
        GuildJoinApproveRequest request = new GuildJoinApproveRequest(guildId, avatarHex, status);
        GuildSettingsResponse response = new GuildSettingsResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends an AccountRestoreRequest2 with the country code and two names and returns the
     * TextResponse.
     */
    public final TextResponse createRole(int countryCode, String statName, String roleName) throws GameException {
        AccountRestoreRequest2 request = new AccountRestoreRequest2(countryCode, statName, roleName);
        TextResponse response = new TextResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a ManorLayDownRequest for one id and returns the ManorDetailResponse.
     */
    public final ManorDetailResponse queryNotice(long rankId) throws GameException {
        ManorLayDownRequest message = new ManorLayDownRequest(rankId);
        ManorDetailResponse response = new ManorDetailResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * The request constructor takes the target list before cityId, so the arguments are reordered
     * from this signature into (targetFiefId, targetId, cityId, troops).
     */
    public final ManorMoveTroopResponse startSiege(long targetFiefId, int cityId, List targetId, List troops) throws GameException {
        ManorMoveTroopRequest request = new ManorMoveTroopRequest(targetFiefId, targetId, cityId, troops);
        ManorMoveTroopResponse response = new ManorMoveTroopResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a ResourceMapRequest with the two bounds and the sort string and returns the result
     * from the reply.
     */
    public final Reward2 queryResourceMap(int minDif, int maxDif, String sort) throws GameException {
        ResourceMapRequest message = new ResourceMapRequest(minDif, maxDif, sort);
        ResourceMapResponse response = new ResourceMapResponse();
        this.connection.send(message, response);
        return response.getResult();
    }

    /**
     * Shared by queryWarehouse, queryTechProgress, queryEquipCatalog and queryHeroPool, each of
     * which passes 1 and a different power of two as statusCtrl. The DeltaResponse result goes
     * through CacheManager.resolveReferences before it is returned.
     */
    public final DeltaResponse getBuildingDetail(int srcUserId, int statusCtrl) throws GameException {
        BuildingDetailRequest message = new BuildingDetailRequest(srcUserId, statusCtrl);
        BuildingDetailResponse response = new BuildingDetailResponse();
        this.connection.send(message, response);
        CacheManager.resolveReferences(response.getResult());
        return response.getResult();
    }

    /**
     * Sends a FetchRankPageRequest and passes the returned list through
     * CacheManager.resolveAttackNotices before handing it back.
     */
    public final List fetchRankPage(int status, long key, int cmd) throws GameException {
        FetchRankPageRequest message = new FetchRankPageRequest(status, key, cmd);
        FetchRankPageResponse response = new FetchRankPageResponse();
        this.connection.send(message, response);
        CacheManager.resolveAttackNotices(response.getResult());
        return response.getResult();
    }

    /**
     * Sends a ServerListRequest with a start id and type string and returns the reply's user list;
     * enterServer sends the same request type but reads getUser instead.
     */
    public final List queryServerList(int startId, String type) throws GameException {
        ServerListRequest request = new ServerListRequest(startId, type);
        ServerListResponse response = new ServerListResponse();
        this.connection.send(request, response);
        return response.getUserList();
    }

    /**
     * Delegates to queryItemList with newUser false and returns only the fief list from the reply.
     */
    public final List fetchMarketPrices(List shortId) throws GameException {
        return queryItemList(shortId, false).getFiefs();
    }

    /**
     * Sends a FriendAddRequest for one id, wrapped in a one-element list. A reply list with one or
     * more entries counts as failure and becomes a GameException with a fixed message, while a
     * null or empty list counts as success. Example: heroId 42 sends [42] and returns normally
     * only if the reply list is null or empty.
     */
    public final void addItemToBag(int heroId) throws GameException {
        List list = new ArrayList(1);
        list.add(Integer.valueOf(heroId));
        FriendAddRequest message = new FriendAddRequest(list);
        FriendListResponse response = new FriendListResponse();
        this.connection.send(message, response);
        List friendList = response.getList();
        if (friendList != null && friendList.size() > 0) {
            throw new GameException("添加失败，请重试");
        }
    }

    /**
     * Sends the same FiefDataSynRequest as updateFormation but applies the FiefTroopResponse to
     * SessionData.fiefManager instead of returning it.
     */
    public final void updateTeamSlots(List recommendLevel, List maxRetryTime) throws GameException {
        FiefDataSynRequest message = new FiefDataSynRequest(recommendLevel, maxRetryTime);
        FiefTroopResponse response = new FiefTroopResponse();
        this.connection.send(message, response);
        SessionData.fiefManager.applySync(response);
    }

    /**
     * Sends a PlunderAttackRequest with the fief id, attack type and start id, and returns the
     * PlayerInfoResponse.
     */
    public final PlayerInfoResponse loadBattleReport(int fiefId, int attackType, long startId) throws GameException {
        PlunderAttackRequest request = new PlunderAttackRequest(fiefId, attackType, startId);
        PlayerInfoResponse response = new PlayerInfoResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a ManorBuildingBuyRequest with the building id and buy type and returns the
     * FiefInfoResponse.
     */
    public final FiefInfoResponse queryStockpile(int buildingId, int buyType) throws GameException {
        ManorBuildingBuyRequest request = new ManorBuildingBuyRequest(buildingId, buyType);
        FiefInfoResponse response = new FiefInfoResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a HeroEnhanceRequest with a long and an int and returns the HeroEnhanceResponse.
     */
    public final HeroEnhanceResponse queryAlliance(long fiefId, int targetFiefId) throws GameException {
        HeroEnhanceRequest request = new HeroEnhanceRequest(fiefId, targetFiefId);
        HeroEnhanceResponse response = new HeroEnhanceResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a HeroSkillStudyRequest with a long and two ints and returns the
     * HeroSkillStudyResponse.
     */
    public final HeroSkillStudyResponse collectProduction(long targetFiefId, int amount, int count) throws GameException {
        HeroSkillStudyRequest message = new HeroSkillStudyRequest(targetFiefId, amount, count);
        HeroSkillStudyResponse response = new HeroSkillStudyResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends an AccountRestoreRequest3 with the type and content and returns the
     * GuildCreateResponse.
     */
    public final GuildCreateResponse createGuild(int type, String content) throws GameException {
        AccountRestoreRequest3 request = new AccountRestoreRequest3(type, content);
        GuildCreateResponse response = new GuildCreateResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a FortuneRequest for one id and returns the BuildingDetail from the reply.
     */
    public final BuildingDetail queryFortune(long buildingFiefId) throws GameException {
        FortuneRequest request = new FortuneRequest(buildingFiefId);
        FortuneResponse response = new FortuneResponse();
        this.connection.send(request, response);
        return response.getResult();
    }

    /**
     * Fixed-argument form of queryRequestRanking: it sends an ItemBuyRequest of (fiefId, 1, 0) and
     * returns the reward. Example: fiefId 5 sends (5, 1, 0).
     */
    public final Reward2 getPlayerProfile(int fiefId) throws GameException {
        ItemBuyRequest request = new ItemBuyRequest(fiefId, 1, 0);
        RankedUserResponse response = new RankedUserResponse();
        this.connection.send(request, response);
        return response.getReward();
    }

    /**
     * A null or empty list returns a new empty ArrayList without contacting the server. Otherwise,
     * a single UserStatDataRequest carries the whole list with no paging.
     */
    public final List queryBatchInfo(List list) throws GameException {
        if (list == null || list.size() == 0) {
            return new ArrayList();
        }
        UserStatDataRequest request = new UserStatDataRequest(list);
        UserStatListResponse response = new UserStatListResponse();
        this.connection.send(request, response);
        return response.getList();
    }

    /**
     * Sends a GuildPositionAssignRequest with three ints; the empty reply is not returned.
     */
    public final void setFormationOrder(int position, int guildId, int upgradeId) throws GameException {
        GuildPositionAssignRequest request = new GuildPositionAssignRequest(position, guildId, upgradeId);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends a BloodConfRequest built from the id and amount lists; the BloodConfResponse is filled
     * but not returned.
     */
    public final void moveTroopsBatch(List id, List amount) throws GameException {
        BloodConfRequest request = new BloodConfRequest(id, amount);
        BloodConfResponse response = new BloodConfResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends a CurrencyBoxOpenRequest with the two ints and returns the MachineInfoResponse.
     */
    public final MachineInfoResponse queryBuildingQueue(int code, int message) throws GameException {
        CurrencyBoxOpenRequest request = new CurrencyBoxOpenRequest(code, message);
        MachineInfoResponse response = new MachineInfoResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a GuildJoinAskRequest with an int and a string and returns the GuildFlagResponse.
     */
    public final GuildFlagResponse changeNickname(int sex, String nickName) throws GameException {
        GuildJoinAskRequest request = new GuildJoinAskRequest(sex, nickName);
        GuildFlagResponse response = new GuildFlagResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a HeroEnhanceFinishRequest with the id and command and returns the
     * HeroEnhanceFinishResponse.
     */
    public final HeroEnhanceFinishResponse queryFieldInfo(long itemId, int cmd) throws GameException {
        HeroEnhanceFinishRequest message = new HeroEnhanceFinishRequest(itemId, cmd);
        HeroEnhanceFinishResponse response = new HeroEnhanceFinishResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a RouletteSacrificeRequest for the list and returns the ItemDetailResponse.
     */
    public final ItemDetailResponse queryStarLevels(List itemResId) throws GameException {
        RouletteSacrificeRequest message = new RouletteSacrificeRequest(itemResId);
        ItemDetailResponse response = new ItemDetailResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a TrainingCompleteRequest and returns the info value from the ItemUpdateResponse.
     */
    public final Reward2 queryLeaderboard(int fiefId) throws GameException {
        TrainingCompleteRequest request = new TrainingCompleteRequest(fiefId);
        ItemUpdateResponse response = new ItemUpdateResponse();
        this.connection.send(request, response);
        return response.getInfo();
    }

    /**
     * Sends a DungeonInfoRequest with three ints and returns the result from the
     * DungeonInfoResponse.
     */
    public final Reward2 queryDungeonInfo(int fiefId, int type, int max) throws GameException {
        DungeonInfoRequest message = new DungeonInfoRequest(fiefId, type, max);
        DungeonInfoResponse response = new DungeonInfoResponse();
        this.connection.send(message, response);
        return response.getResult();
    }

    /**
     * Sends a FiefBuildingBuyRequest and returns the data from the ManorInfoResponse.
     */
    public final Reward2 startTraining(int externId, int cmd, long manor_id) throws GameException {
        FiefBuildingBuyRequest request = new FiefBuildingBuyRequest(externId, cmd, manor_id);
        ManorInfoResponse response = new ManorInfoResponse();
        this.connection.send(request, response);
        return response.getData();
    }

    /**
     * Sends a BattleLogInfoRequest for one long id and returns the PlayerInfo2 data from the
     * reply.
     */
    public final PlayerInfo2 queryServerTime(long forgeId) throws GameException {
        BattleLogInfoRequest request = new BattleLogInfoRequest(forgeId);
        BattleLogInfoResponse response = new BattleLogInfoResponse();
        this.connection.send(request, response);
        return response.getData();
    }

    /**
     * Checks by role id that the controller's current user matches the session user before logging
     * in again. A missing user or a different role id throws a GameException with a fixed message,
     * and nothing is sent. On a match, the session user looks up the current user's stat name and
     * is passed to loadServerState, whose returned user is discarded. SessionData.user must be set
     * before this call.
     */
    public final void verifyAccountPassword() throws GameException {
        LevelCache user = GameContext.getUser();
        if (user == null || user.getRoleId() != SessionData.user.getRoleId()) {
            throw new GameException("帐号密码错误");
        }
        SessionData.user.findStat(user.getStatName());
        loadServerState(SessionData.user);
    }

    /**
     * Sends a QuestFinishRequest for the id and returns the result from the GuildInfoResponse.
     */
    public final Reward2 queryTechTree(int id) throws GameException {
        QuestFinishRequest message = new QuestFinishRequest(id);
        GuildInfoResponse response = new GuildInfoResponse();
        this.connection.send(message, response);
        return response.getResult();
    }

    /**
     * Sends a RecentEventsRequest with the type, timeout and batch size and returns the reply's
     * list.
     */
    public final List queryRecentEvents(int type, int timeout, int batchSize) throws GameException {
        RecentEventsRequest request = new RecentEventsRequest(type, timeout, batchSize);
        RecentEventsResponse response = new RecentEventsResponse();
        this.connection.send(request, response);
        return response.getList();
    }

    /**
     * Queries the ids page by page and joins all replies before resolving them. Example: 60 ids
     * give the subLists [0,25), [25,50) and [50,60), so three requests. An empty list sends
     * nothing but still runs resolveBattleGroups and notifies the observer with the empty result.
     * If any page fails, the exception leaves before resolution or notification.
     */
    public final List batchQueryDetails(List list) throws GameException {
        List acList = new ArrayList();
        // queried in pages of 25 ids
        for (int i = 0; i < list.size(); i += 25) {
            // The end index is capped at the list size, so the last page may be short. These
            // subList views share the caller's list, which must not change structurally while the
            // loop runs.
            List pageList = list.subList(i, i + 25 > list.size() ? list.size() : i + 25);
            FiefQueryBriefRequest message = new FiefQueryBriefRequest(pageList);
            FiefQueryBriefResponse response = new FiefQueryBriefResponse();
            this.connection.send(message, response);
            acList.addAll(response.getGuildList());
        }
        // Resolution runs once over the combined list and then the observer is notified, the same
        // order as in startResearch; getController must be non-null here.
        CacheManager.resolveBattleGroups(acList);
        if (GameContext.getController().getItemObserver() != null) {
            GameContext.getController().getItemObserver().onItemsChanged(acList);
        }
        return acList;
    }

    /**
     * Sends a LogoutRequest through the single-argument send, with no response object, and only
     * when a session user exists with a non-zero role id; otherwise it does nothing. It declares
     * no GameException.
     */
    public final void flushPendingData() {
        if (SessionData.user != null && SessionData.user.getRoleId() != 0) {
            LogoutRequest request = new LogoutRequest();
            this.connection.send(request);
        }
    }

    /**
     * Sends a GuildInviteApproveRequest with two ints and waits for the empty reply.
     */
    public final void setDefenseLevel(int refId, int itemSell) throws GameException {
        GuildInviteApproveRequest message = new GuildInviteApproveRequest(refId, itemSell);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a FiefAbandonRequest for one long id and discards the empty reply.
     */
    public final void deleteFriend(long statId) throws GameException {
        FiefAbandonRequest message = new FiefAbandonRequest(statId);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a HeroSkillAbandonRequest with an id and a level; the empty reply is discarded.
     */
    public final void levelUpHero(long itemId, int level) throws GameException {
        HeroSkillAbandonRequest message = new HeroSkillAbandonRequest(itemId, level);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a HeroStaminaRecoveryRequest and returns the HeroStaminaRecoveryResponse.
     */
    public final HeroStaminaRecoveryResponse queryArmyRecord(long fiefId, int selectedHeroId) throws GameException {
        HeroStaminaRecoveryRequest request = new HeroStaminaRecoveryRequest(fiefId, selectedHeroId);
        HeroStaminaRecoveryResponse response = new HeroStaminaRecoveryResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a TradeInfoRequest with three ids and returns the RankBattleResponse.
     */
    public final RankBattleResponse getTradeInfo(int suJi_id, int jiId, int tuJianId) throws GameException {
        TradeInfoRequest request = new TradeInfoRequest(suJi_id, jiId, tuJianId);
        RankBattleResponse response = new RankBattleResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a StoreItemsRequest for the level and returns the result from the StoreItemsResponse.
     */
    public final Reward2 queryStoreItems(int leve) throws GameException {
        StoreItemsRequest request = new StoreItemsRequest(leve);
        StoreItemsResponse response = new StoreItemsResponse();
        this.connection.send(request, response);
        return response.getResult();
    }

    /**
     * Calls getBuildingDetail with 1 and 128, so the result is already reference-resolved, then
     * hands it to SessionData.applyTasks before returning it.
     */
    public final DeltaResponse queryWarehouse() throws GameException {
        DeltaResponse result = getBuildingDetail(1, 128);
        SessionData.applyTasks(result);
        return result;
    }

    /**
     * Pages the same way as batchQueryDetails, but with 10 ids per request. Example: 23 ids send
     * pages of 10, 10 and 3. The combined battle list goes through CacheManager.resolveCityData,
     * and no observer is notified. An empty list sends nothing and resolves an empty list.
     */
    public final List batchQueryUnits(List list) throws GameException {
        List acList = new ArrayList();
        // queried in pages of 10 ids
        for (int i = 0; i < list.size(); i += 10) {
            // The end index is capped at the list size, so the final page may be short.
            List pageList = list.subList(i, i + 10 > list.size() ? list.size() : i + 10);
            BriefBattleInfoQueryRequest message = new BriefBattleInfoQueryRequest(pageList);
            BriefBattleInfoQueryResponse response = new BriefBattleInfoQueryResponse();
            this.connection.send(message, response);
            acList.addAll(response.getBattleList());
        }
        CacheManager.resolveCityData(acList);
        return acList;
    }

    /**
     * Sends a PushOptionRequest with two ints; the empty reply is not returned.
     */
    public final void setPushOption(int allowPush, int count_) throws GameException {
        PushOptionRequest message = new PushOptionRequest(allowPush, count_);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a FavoriteFiefDelRequest with the given long; quitGroup sends the same request type.
     */
    public final void leaveAlliance(long lk_timer) throws GameException {
        FavoriteFiefDelRequest message = new FavoriteFiefDelRequest(lk_timer);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a FavoriteFiefAddRequest for the fief id; nothing is recorded locally.
     */
    public final void addFavoriteFief(long fiefId) throws GameException {
        FavoriteFiefAddRequest message = new FavoriteFiefAddRequest(fiefId);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a HeroEvolveRequest with the fief id and amount and returns the HeroEvolveResponse.
     */
    public final HeroEvolveResponse queryTerritory(long fiefId, int amount) throws GameException {
        HeroEvolveRequest request = new HeroEvolveRequest(fiefId, amount);
        HeroEvolveResponse response = new HeroEvolveResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Calls getBuildingDetail with 1 and 4096; unlike queryWarehouse, nothing more is applied to
     * the result.
     */
    public final DeltaResponse queryTechProgress() throws GameException {
        return getBuildingDetail(1, 4096);
    }

    /**
     * Sends a UserBattleInfoRequest and passes the reply's guild member list through
     * CacheManager.resolveCityGroups before returning it.
     */
    public final List queryTaskRewards(List personIds) throws GameException {
        UserBattleInfoRequest request = new UserBattleInfoRequest(personIds);
        GuildListResponse response = new GuildListResponse();
        this.connection.send(request, response);
        CacheManager.resolveCityGroups(response.getGuildMembers());
        return response.getGuildMembers();
    }

    /**
     * Sends a BlacklistAddRequest with the int and discards the empty reply.
     */
    public final void cancelTask(int queueTime) throws GameException {
        BlacklistAddRequest message = new BlacklistAddRequest(queueTime);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a GuildMemberRemoveRequest with two ints; nothing is returned.
     */
    public final void setChatFilter(int allFriend, int cityId) throws GameException {
        GuildMemberRemoveRequest request = new GuildMemberRemoveRequest(allFriend, cityId);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends the same FavoriteFiefDelRequest as leaveAlliance, keyed by targetFiefId.
     */
    public final void quitGroup(long targetFiefId) throws GameException {
        FavoriteFiefDelRequest message = new FavoriteFiefDelRequest(targetFiefId);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a HeroFavourRequest with the fief id and type and returns the HeroFavourResponse.
     */
    public final HeroFavourResponse queryBattleRecord(long fiefId, int type) throws GameException {
        HeroFavourRequest request = new HeroFavourRequest(fiefId, type);
        HeroFavourResponse response = new HeroFavourResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Calls getBuildingDetail with 1 and 16384, and the result passes through resolveReferences
     * here as well as inside getBuildingDetail.
     */
    public final DeltaResponse queryEquipCatalog() throws GameException {
        DeltaResponse result = getBuildingDetail(1, 16384);
        CacheManager.resolveReferences(result);
        return result;
    }

    /**
     * Sends one BriefGuildInfoQueryRequest for the whole list, with no paging, and returns the
     * users from the BriefUserInfoResponse.
     */
    public final List queryCraftingTargets(List list) throws GameException {
        BriefGuildInfoQueryRequest request = new BriefGuildInfoQueryRequest(list);
        BriefUserInfoResponse response = new BriefUserInfoResponse();
        this.connection.send(request, response);
        return response.getUsers();
    }

    /**
     * Sends a BlacklistDelRequest with the int and discards the empty reply.
     */
    public final void dismissTroops(int boxId) throws GameException {
        BlacklistDelRequest message = new BlacklistDelRequest(boxId);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a GuildLeaderAssignRequest with two ints; nothing is returned.
     */
    public final void setAllianceTitle(int memberNumId, int position) throws GameException {
        GuildLeaderAssignRequest request = new GuildLeaderAssignRequest(memberNumId, position);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends a FiefReceiveRequest and returns the result from the FiefAbandonResponse.
     */
    public final Reward2 getRechargeState(long allianceBoxId) throws GameException {
        FiefReceiveRequest request = new FiefReceiveRequest(allianceBoxId);
        FiefAbandonResponse response = new FiefAbandonResponse();
        this.connection.send(request, response);
        return response.getResult();
    }

    /**
     * Sends a HeroAbandonRequest for the list and returns the HeroDetailResponse.
     */
    public final HeroDetailResponse queryPriceTrend(List list) throws GameException {
        HeroAbandonRequest request = new HeroAbandonRequest(list);
        HeroDetailResponse response = new HeroDetailResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a RouletteRequest for the id and returns the RouletteListResponse.
     */
    public final RouletteListResponse queryItemDetail(int runId) throws GameException {
        RouletteRequest request = new RouletteRequest(runId);
        RouletteListResponse response = new RouletteListResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Calls getBuildingDetail with 1 and 262144, followed by another resolveReferences pass on the
     * same result.
     */
    public final DeltaResponse queryHeroPool() throws GameException {
        DeltaResponse result = getBuildingDetail(1, 262144);
        CacheManager.resolveReferences(result);
        return result;
    }

    /**
     * The same fief id goes both into the EquipmentSellRequest and into the FiefInfoResponse2
     * constructor before send fills the response.
     */
    public final FiefInfoResponse2 queryMineInfo(long fiefId) throws GameException {
        EquipmentSellRequest request = new EquipmentSellRequest(fiefId);
        FiefInfoResponse2 response = new FiefInfoResponse2(fiefId);
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a ManorReceiveAllRequest with no arguments and returns the manor value from the
     * ManorReceiveResponse.
     */
    public final Reward2 queryEquipShop() throws GameException {
        ManorReceiveAllRequest request = new ManorReceiveAllRequest();
        ManorReceiveResponse response = new ManorReceiveResponse();
        this.connection.send(request, response);
        return response.getManor();
    }

    /**
     * Sends a LordFiefIdQueryRequest for the int and returns the items from ItemListResponse3.
     */
    public final List queryRewardBox(int equipmentIndex) throws GameException {
        LordFiefIdQueryRequest message = new LordFiefIdQueryRequest(equipmentIndex);
        ItemListResponse3 response = new ItemListResponse3();
        this.connection.send(message, response);
        return response.getItems();
    }

    /**
     * Sends a GuildLevelUpRequest with the count and returns the RoleItemResponse.
     */
    public final RoleItemResponse fetchMapTile(int count) throws GameException {
        GuildLevelUpRequest message = new GuildLevelUpRequest(count);
        RoleItemResponse response = new RoleItemResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a DailyTasksRequest with no arguments and returns the result from the
     * DailyTasksResponse.
     */
    public final Reward2 queryDailyTasks() throws GameException {
        DailyTasksRequest request = new DailyTasksRequest();
        DailyTasksResponse response = new DailyTasksResponse();
        this.connection.send(request, response);
        return response.getResult();
    }

    /**
     * Sends a ManorRandomMoveRequest with no arguments and returns the ManorUpdateResponse.
     */
    public final ManorUpdateResponse queryOnlineStatus() throws GameException {
        ManorRandomMoveRequest message = new ManorRandomMoveRequest();
        ManorUpdateResponse response = new ManorUpdateResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a GuildInfoRequest and returns the ShopSlot info from the CharacterInfoResponse.
     */
    public final ShopSlot queryLevelReward(int cmd_) throws GameException {
        GuildInfoRequest request = new GuildInfoRequest(cmd_);
        CharacterInfoResponse response = new CharacterInfoResponse();
        this.connection.send(request, response);
        return response.getInfo();
    }

    /**
     * Sends an OfflineRewardRequest and returns the EmptyResponse, which only shows that the call
     * finished.
     */
    public final EmptyResponse queryOfflineReward() throws GameException {
        OfflineRewardRequest message = new OfflineRewardRequest();
        EmptyResponse response = new EmptyResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a HeroSkillsRequest for the id and returns the HeroSkillList result.
     */
    public final HeroSkillList queryHeroSkills(int resid_id) throws GameException {
        HeroSkillsRequest request = new HeroSkillsRequest(resid_id);
        HeroSkillsResponse response = new HeroSkillsResponse();
        this.connection.send(request, response);
        return response.getResult();
    }

    /**
     * Sends a ChargeMonthRewardRequest with no arguments and returns the UserInfoResponse.
     */
    public final UserInfoResponse queryWorldStats() throws GameException {
        ChargeMonthRewardRequest message = new ChargeMonthRewardRequest();
        UserInfoResponse response = new UserInfoResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a GuildMemberQuitRequest with the role id and discards the empty reply.
     */
    public final void logoutDevice(int roleId) throws GameException {
        GuildMemberQuitRequest request = new GuildMemberQuitRequest(roleId);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends a CurrencyMachinePlayRequest with no arguments and returns the MachinePlayResponse.
     */
    public final MachinePlayResponse queryFriendList() throws GameException {
        CurrencyMachinePlayRequest message = new CurrencyMachinePlayRequest();
        MachinePlayResponse response = new MachinePlayResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a GuildVersionRequest with the version number and returns the CountResponse.
     */
    public final CountResponse queryNewsBoard(int systemNoticeVersion) throws GameException {
        GuildVersionRequest request = new GuildVersionRequest(systemNoticeVersion);
        CountResponse response = new CountResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a HeroRefreshRequest and returns the HeroRefreshResponse.
     */
    public final HeroRefreshResponse queryBlessing(int num) throws GameException {
        HeroRefreshRequest message = new HeroRefreshRequest(num);
        HeroRefreshResponse response = new HeroRefreshResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Converts each MachineInfo in the reply into an ActivityEvent with ActivityEvent.fromMessage,
     * keeping the reply's order. When ListUtil.isEmpty reports the list empty, the new empty list
     * is returned, so callers always get a fresh list rather than the reply's own.
     */
    public final List queryOnlinePlayers() throws GameException {
        MachinePlayStatDataRequest message = new MachinePlayStatDataRequest();
        MessageListResponse response = new MessageListResponse();
        this.connection.send(message, response);
        List<MachineInfo> list = response.getItems();
        List<ActivityEvent> news = new ArrayList();
        if (ListUtil.isEmpty(list)) {
            return news;
        }
        for (MachineInfo data : list) {
            news.add(ActivityEvent.fromMessage(data));
        }
        return news;
    }

    /**
     * Sends a HeroBuyRequest with the int and returns the EmptyResponse.
     */
    public final EmptyResponse queryCityBuffs(int buidlingType) throws GameException {
        HeroBuyRequest request = new HeroBuyRequest(buidlingType);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a RankingRewardsRequest with no arguments and returns the reply's list.
     */
    public final List queryRankingRewards() throws GameException {
        RankingRewardsRequest message = new RankingRewardsRequest();
        RankingRewardsResponse response = new RankingRewardsResponse();
        this.connection.send(message, response);
        return response.getList();
    }

    /**
     * Sends a HeroExchangeRequest and returns the HeroExchangeResponse.
     */
    public final HeroExchangeResponse queryMilitaryRank(int validTime) throws GameException {
        HeroExchangeRequest request = new HeroExchangeRequest(validTime);
        HeroExchangeResponse response = new HeroExchangeResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a FavoriteFiefQueryRequest and returns the list from the FavoriteFiefListResponse.
     */
    public final List queryServerNotices() throws GameException {
        FavoriteFiefQueryRequest message = new FavoriteFiefQueryRequest();
        FavoriteFiefListResponse response = new FavoriteFiefListResponse();
        this.connection.send(message, response);
        return response.getList();
    }

    /**
     * SessionData.user.updateTimestamp runs only after the PlayerSummaryRequest succeeds, so
     * SessionData.user must be set, and a failed send leaves it untouched.
     */
    public final Reward2 loadPlayerSummary() throws GameException {
        PlayerSummaryRequest request = new PlayerSummaryRequest();
        PlayerSummaryResponse response = new PlayerSummaryResponse();
        this.connection.send(request, response);
        SessionData.user.updateTimestamp();
        return response.getResult();
    }

    /**
     * Sends a StageListRequest for the id and returns the reply's list.
     */
    public final List queryStageList(int askingId) throws GameException {
        StageListRequest request = new StageListRequest(askingId);
        StageListResponse response = new StageListResponse();
        this.connection.send(request, response);
        return response.getList();
    }

    /**
     * Sends a ResourceOverviewRequest with no arguments and returns the result from the reply.
     */
    public final Reward2 queryResourceOverview() throws GameException {
        ResourceOverviewRequest message = new ResourceOverviewRequest();
        ResourceOverviewResponse response = new ResourceOverviewResponse();
        this.connection.send(message, response);
        return response.getResult();
    }

    /**
     * After the DungeonRewardRequest succeeds, the active General keyed by cardId in
     * SessionData.gameDataLoader has toggleFlag called. If no General is found, only the server
     * info is returned and local data stays as it was.
     */
    public final Reward2 queryHeroCard(int cardId) throws GameException {
        DungeonRewardRequest request = new DungeonRewardRequest(cardId);
        ServerInfoResponse response = new ServerInfoResponse();
        this.connection.send(request, response);
        General card = SessionData.gameDataLoader.findActive(cardId);
        if (card != null) {
            card.toggleFlag();
        }
        return response.getServerInfo();
    }

    /**
     * Sends a ManorReviveCleanRequest and waits for the OfficerInfoResponse, which is then
     * discarded.
     */
    public final void sendHeartbeat() throws GameException {
        ManorReviveCleanRequest message = new ManorReviveCleanRequest();
        OfficerInfoResponse response = new OfficerInfoResponse();
        this.connection.send(message, response);
    }

    /**
     * Sends a CancelMarchOrderRequest for the id and discards the empty reply.
     */
    public final void cancelMarchOrder(int id_) throws GameException {
        CancelMarchOrderRequest request = new CancelMarchOrderRequest(id_);
        EmptyResponse response = new EmptyResponse();
        this.connection.send(request, response);
    }

    /**
     * Sends a BloodRewardRequest with no arguments and returns the BloodStateResponse.
     */
    public final BloodStateResponse queryMarketListing() throws GameException {
        BloodRewardRequest message = new BloodRewardRequest();
        BloodStateResponse response = new BloodStateResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a RankRewardRequest and returns the reward from the RankRewardResponse.
     */
    public final Reward2 queryHeroFragments(int chargePercent) throws GameException {
        RankRewardRequest request = new RankRewardRequest(chargePercent);
        RankRewardResponse response = new RankRewardResponse();
        this.connection.send(request, response);
        return response.getReward();
    }

    /**
     * Sends a BloodRankRewardRequest and returns the BloodRewardResponse.
     */
    public final BloodRewardResponse queryHonorWall() throws GameException {
        BloodRankRewardRequest message = new BloodRankRewardRequest();
        BloodRewardResponse response = new BloodRewardResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends an EquipmentBuyRequest with the int and returns the EquipmentInfoResponse.
     */
    public final EquipmentInfoResponse queryBattleResult(int action) throws GameException {
        EquipmentBuyRequest message = new EquipmentBuyRequest(action);
        EquipmentInfoResponse response = new EquipmentInfoResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a BloodAttackRequest with the row count and returns the BloodAttackResponse.
     */
    public final BloodAttackResponse queryTroopTemplates(int maxRow) throws GameException {
        BloodAttackRequest request = new BloodAttackRequest(maxRow);
        BloodAttackResponse response = new BloodAttackResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a GetHelpArmRequest with no arguments and returns the ArmyInfoResponse.
     */
    public final ArmyInfoResponse queryPlayerSettings() throws GameException {
        GetHelpArmRequest message = new GetHelpArmRequest();
        ArmyInfoResponse response = new ArmyInfoResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends a BloodPokerRequest with the count and returns the BloodInfoResponse.
     */
    public final BloodInfoResponse queryPurchaseRecords(int times) throws GameException {
        BloodPokerRequest request = new BloodPokerRequest(times);
        BloodInfoResponse response = new BloodInfoResponse();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a CountryRankRewardRequest with no arguments and returns the
     * CountryRankRewardResponse.
     */
    public final CountryRankRewardResponse queryVipPrivileges() throws GameException {
        CountryRankRewardRequest message = new CountryRankRewardRequest();
        CountryRankRewardResponse response = new CountryRankRewardResponse();
        this.connection.send(message, response);
        return response;
    }

    /**
     * Sends an ArenaRecordRequest for the level and returns the ItemListResponse4.
     */
    public final ItemListResponse4 queryArenaRecord(int leve) throws GameException {
        ArenaRecordRequest request = new ArenaRecordRequest(leve);
        ItemListResponse4 response = new ItemListResponse4();
        this.connection.send(request, response);
        return response;
    }

    /**
     * Sends a CountryRankQueryRequest and returns the rankings list from the CountryRankResponse.
     */
    public final List queryFriendRequests() throws GameException {
        CountryRankQueryRequest message = new CountryRankQueryRequest();
        CountryRankResponse response = new CountryRankResponse();
        this.connection.send(message, response);
        return response.getRankings();
    }
}
