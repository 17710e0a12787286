// Stand-in for the UC game SDK (cn.uc.gamesdk.info): only what the game's code uses.
package cn.uc.gamesdk.info;

/** The game's ids at the UC platform, given to initSDK. */
public class GameParamInfo {
    private int cpId;
    private int gameId;
    private int serverId;
    private FeatureSwitch featureSwitch;

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }


    public void setGameId(int gameId) {
        this.gameId = gameId;
    }


    public void setServerId(int serverId) {
        this.serverId = serverId;
    }


    public void setFeatureSwitch(FeatureSwitch featureSwitch) {
        this.featureSwitch = featureSwitch;
    }

}
