/*
 * Holds the parts of one family notice and turns them into Chinese display strings. The parts are
 * a rank board, a family world object, the acting lord's army and a few more fields set one by
 * one. Each build method starts with a relative time formatted from rankBoard.getRank(), then
 * appends the actor's coloured name. When worldObject is set, it also appends the family name
 * coloured with k7_color8. The isKind methods classify the notice by rankBoard tier when its level
 * is 18. rankBoard must be set before any isKind or build method is called, because every one of
 * them dereferences it.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.message2.RankBoard;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class GuildNotice {
	/**
	 * Supplies both the classification used by isKind (level and tier) and the event time passed
	 * to DateUtil.formatTimeAgo through getRank.
	 */
	private RankBoard rankBoard;
	private WorldObjectInfo worldObject;
	private ArmyInfo army;
	private BuildingProp building;
	private SkillProperty skill;
	private int value;
	private int roundNo; 
	
	public RankBoard getRankBoard() {
		return rankBoard;
	}
	
	public void setRound(int roundNo) {
		this.roundNo = roundNo;
	}

	public void setWorldObject(WorldObjectInfo worldObject) {
		this.worldObject = worldObject;
	}

	public void setArmy(ArmyInfo army) {
		this.army = army;
	}
	
	public void setBuilding(BuildingProp building) {
		this.building = building;
	}

	public void setSkill(SkillProperty skill) {
		this.skill = skill;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setRankBoard(RankBoard rankBoard){
		this.rankBoard = rankBoard;
	}
	
	public ArmyInfo getArmy() {
		return army;
	}
	
	public WorldObjectInfo getWorldObject() {
		return worldObject;
	}
	
	/**
	 * Every isKind method requires level 18, and the tier picks the kind. Level 18 with tier 3
	 * makes only isKind3 true, and any other level makes all eight false.
	 */
	public boolean isKind1() {
		return 18 == rankBoard.getLevel() && 1 == rankBoard.getTier();
	}

	public boolean isKind2() {
		return 18 == rankBoard.getLevel() && 2 == rankBoard.getTier();
	}

	public boolean isKind3() {
		return 18 == rankBoard.getLevel() && 3 == rankBoard.getTier();
	}

	public boolean isKind4() {
		return 18 == rankBoard.getLevel() && 4 == rankBoard.getTier();
	}

	public boolean isKind5() {
		return 18 == rankBoard.getLevel() && 5 == rankBoard.getTier();
	}

	public boolean isKind6() {
		return 18 == rankBoard.getLevel() && 6 == rankBoard.getTier();
	}

	public boolean isKind7() {
		return 18 == rankBoard.getLevel() && 7 == rankBoard.getTier();
	}

	public boolean isKind8() {
		return 18 == rankBoard.getLevel() && 8 == rankBoard.getTier();
	}

	/**
	 * 被踢出家族 
	 * 【时间】前，【某家族】族长【领主某某】将你踢出了家族，你已成为自由之身
	 */
	public String buildLeaveByKick(){
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.formatTimeAgo(rankBoard.getRank()));
		sb.append("前，");
		// Without a worldObject the family part is empty, so the text runs straight from the time
		// prefix into 族长.
		String familyName = (worldObject != null ? TextUtil.color(worldObject.getName(), R.color.k7_color8) + "家族" : "");
		sb.append(familyName).append("族长").append(TextUtil.colorName(army))
		.append("将你踢出了家族，你已成为自由之身");
		return sb.toString();
		
	}
	/**
	 * 被转让家族族长
	 * 【时间】前，原【某某】家族族长【领主某某】将族长之位转让给了你。你成为了【某某】家族新一任族长
	 */
	public String buildLeaveByTransfer(){
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.formatTimeAgo(rankBoard.getRank()));
		sb.append("前，原");
		String familyName = (worldObject != null ? TextUtil.color(worldObject.getName(), R.color.k7_color8) + "家族" : "");
		sb.append(familyName).append("族长").append(TextUtil.colorName(army))
		.append("将族长之位转让给了你。你成为了");
		sb.append(familyName).append("家族新一任族长!");
		return sb.toString();
	}
	/**
	 * 领主申请
	 * 【时间】前，【领主某某】申请加入家族
	 */
	public String buildApply(){
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.formatTimeAgo(rankBoard.getRank()));
		sb.append("前，").append(TextUtil.colorName(army)).append("申请加入家族");
		return sb.toString();
	}
	/**
	 * 同意加入家族
	 * 【时间】前，你已经被【领主某某】批准加入【某某】家族
	 */
	public String buildAccept(){
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.formatTimeAgo(rankBoard.getRank()));
		sb.append("前，你已经被").append(TextUtil.colorName(army)).append("批准加入");
		// 家族 is appended even when worldObject is null, so the text then ends in 批准加入家族 with no
		// name.
		if(worldObject != null)
			sb.append(TextUtil.color(worldObject.getName(), R.color.k7_color8));
		sb.append("家族");
		return sb.toString();
	}
	
	/**
	 * Rejection notice: time prefix, then the rejecting lord's coloured name, the family name if
	 * known, and 家族的申请.
	 */
	public String buildReject(){
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.formatTimeAgo(rankBoard.getRank()));
		sb.append("前，").append(TextUtil.colorName(army)).append("拒绝了你加入");
		if(worldObject != null)
			sb.append(TextUtil.color(worldObject.getName(), R.color.k7_color8));
		sb.append("家族的申请");
		return sb.toString();
	}
	/**
	 * 领主升职
	 * 【时间】前，【族长某某】提升你为【某某】家族的长老
	 */
	public String buildPromote(){
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.formatTimeAgo(rankBoard.getRank()));
		sb.append("前，").append(TextUtil.colorName(army)).append("提升你为");
		if(worldObject != null)
			sb.append(TextUtil.color(worldObject.getName(), R.color.k7_color8));
		sb.append("家族的长老");
		return sb.toString();
	}
	/**
	 * 领主降职
	 * 【时间】前，【族长某某】将你贬为平民
	 */
	public String buildDemote(){
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.formatTimeAgo(rankBoard.getRank()));
		sb.append("前，").append(TextUtil.colorName(army)).append("将你贬为平民");
		return sb.toString();
	}
}
