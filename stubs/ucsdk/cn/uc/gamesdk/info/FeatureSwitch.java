// Stand-in for the UC game SDK (cn.uc.gamesdk.info): only what the game's code uses.
package cn.uc.gamesdk.info;

/** Which SDK features the game shows: the pay history and the account switch. */
public class FeatureSwitch {
    private final boolean payHistory;
    private final boolean switchAccount;

    public FeatureSwitch(boolean payHistory, boolean switchAccount) {
        this.payHistory = payHistory;
        this.switchAccount = switchAccount;
    }


}
