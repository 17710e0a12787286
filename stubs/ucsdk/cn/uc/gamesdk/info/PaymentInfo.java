// Stand-in for the UC game SDK (cn.uc.gamesdk.info): only what the game's code uses.
package cn.uc.gamesdk.info;

/** One payment request: the game's order and role, and the amount (0 lets the player choose). */
public class PaymentInfo {
    private String customInfo;
    private int serverId;
    private String roleId;
    private String roleName;
    private String grade;
    private String transactionNumCP;
    private float amount;

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }


    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }


    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }


    public void setGrade(String grade) {
        this.grade = grade;
    }


    public void setTransactionNumCP(String transactionNumCP) {
        this.transactionNumCP = transactionNumCP;
    }


    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
