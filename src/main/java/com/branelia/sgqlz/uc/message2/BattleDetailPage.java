/*
 * Holds one page of battle detail and serves as its own schema: a(l, Object) fills an instance one
 * field at a time, and a(p, Object) writes every set field back in ascending field-number order.
 * Setters store the given reference and return this so calls can chain. Most getters return 0, 0L,
 * a fresh empty list or a fresh empty record for an unset field. Nested records and list entries
 * are read and written with the schema or default instance of their own class, and Java
 * serialization goes through writeExternal and readExternal, which pass this object to h.a.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged battle detail message that is its own schema. Repeated fields are lists built lazily, and
 * unset scalars stay null. The stored amount, reward flags, active time and statuses (280 to 310)
 * follow the numbered fields.
 */
public final class BattleDetailPage implements o, v, Externalizable {
    /**
     * The one object returned by both getDefaultInstance() and c(); the setters mutate in place,
     * so calling one on it changes what every later caller of those methods receives.
     */
    static final BattleDetailPage DEFAULT_INSTANCE = new BattleDetailPage();
    private Integer cost;
    private QuadIntRecord detail;
    private OctIntRecord header;
    /**
     * Must hold only IntPairRecord entries, because the writer casts each element to that type as
     * it iterates.
     */
    private List items;
    private Integer level;
    private Integer ordinal;
    private Integer pageIndex;
    private Integer quota;
    /**
     * Filled from field 110 with ItemCount entries; statuses holds the same type from field 310,
     * so only the field number tells the two apart.
     */
    private List rewards;
    private Integer slot;
    private List tags;
    private Integer totalCount;
    private Integer stars;
    private Long updateTime;
    private Integer storedAmount;
    private Long rewardsFlags;
    private Integer activeTime;
    private List statuses;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final BattleDetailPage setDetail(QuadIntRecord detail) {
        // Stores the reference itself, so later changes to that QuadIntRecord show in this page;
        // null makes the writer skip field 130.
        this.detail = detail;
        return this;
    }

    public final BattleDetailPage setHeader(OctIntRecord header) {
        this.header = header;
        return this;
    }

    public final BattleDetailPage setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public final BattleDetailPage setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return BattleDetailPage.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        // Casting first means a message of any other type throws ClassCastException before any
        // field is read.
        BattleDetailPage myself = (BattleDetailPage) msg;
        while (true) {
            // The loop leaves only through case 0; every other number assigns or appends one value
            // and then asks for the next number.
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 30:
                    // Scalars overwrite, so if field 30 arrives twice, first 2 then 5, pageIndex
                    // ends as 5.
                    myself.pageIndex = Integer.valueOf(input.g());
                    break;
                case 40:
                    myself.totalCount = Integer.valueOf(input.g());
                    break;
                case 100:
                    // The list is made on the first entry and appended to after that, so reading
                    // into a page that already holds items adds to them instead of replacing them.
                    if (myself.items == null) {
                        myself.items = new ArrayList();
                    }
                    // Null is passed as the existing value, so each entry is read on its own with
                    // IntPairRecord's schema and appended.
                    myself.items.add((IntPairRecord) input.a(null, IntPairRecord.getSchema()));
                    break;
                case 110:
                    if (myself.rewards == null) {
                        myself.rewards = new ArrayList();
                    }
                    myself.rewards.add((ItemCount) input.a(null, ItemCount.getDefaultInstance()));
                    break;
                case 120:
                    // Unlike list entries, the current header is passed in and whatever comes back
                    // replaces it.
                    myself.header = input.a(myself.header, OctIntRecord.getSchema());
                    break;
                case 130:
                    myself.detail = input.a(myself.detail, QuadIntRecord.getSchema());
                    break;
                case 150:
                    // Long fields pair input.c() here with output.b() in the writer, while Integer
                    // fields pair input.g() with output.c(); changing one side means changing the
                    // other.
                    myself.updateTime = Long.valueOf(input.c());
                    break;
                case 160:
                    myself.level = Integer.valueOf(input.g());
                    break;
                case 200:
                    myself.cost = Integer.valueOf(input.g());
                    break;
                case 210:
                    myself.stars = Integer.valueOf(input.g());
                    break;
                case 240:
                    myself.slot = Integer.valueOf(input.g());
                    break;
                case 250:
                    myself.quota = Integer.valueOf(input.g());
                    break;
                case 260:
                    myself.ordinal = Integer.valueOf(input.g());
                    break;
                case 270:
                    if (myself.tags == null) {
                        myself.tags = new ArrayList();
                    }
                    // Each field-270 value is appended and duplicates are kept, so 3 then 3 gives
                    // tags [3, 3].
                    myself.tags.add(Integer.valueOf(input.g()));
                    break;
                case 280:
                    myself.storedAmount = Integer.valueOf(input.g());
                    break;
                case 290:
                    myself.rewardsFlags = Long.valueOf(input.c());
                    break;
                case 300:
                    myself.activeTime = Integer.valueOf(input.g());
                    break;
                case 310:
                    if (myself.statuses == null) {
                        myself.statuses = new ArrayList();
                    }
                    myself.statuses.add((ItemCount) input.a(null, ItemCount.getDefaultInstance()));
                    break;
                default:
                    // A number with no case, such as 50, goes back to input.a(fieldNumber, this)
                    // and reading carries on.
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        // Fields are written in ascending number order, the same order as the reader's cases.
        BattleDetailPage myself = (BattleDetailPage) message;
        if (myself.pageIndex != null) {
            // The trailing false is passed for every single-valued field; only the list loops pass
            // true.
            output.c(30, myself.pageIndex.intValue(), false);
        }
        if (myself.totalCount != null) {
            output.c(40, myself.totalCount.intValue(), false);
        }
        if (myself.items != null) {
            for (IntPairRecord m : (List<IntPairRecord>) myself.items) {
                // Null entries are skipped, so a list [a, null, b] writes two field-100 entries
                // and reads back as [a, b].
                if (m != null) {
                    output.a(100, m, IntPairRecord.getSchema(), true);
                }
            }
        }
        if (myself.rewards != null) {
            for (ItemCount m2 : (List<ItemCount>) myself.rewards) {
                if (m2 != null) {
                    output.a(110, m2, ItemCount.getDefaultInstance(), true);
                }
            }
        }
        if (myself.header != null) {
            // Only a header set by reading or setHeader is written; the empty record from
            // getHeader() is never stored, so it never reaches the output.
            output.a(120, myself.header, OctIntRecord.getSchema(), false);
        }
        if (myself.detail != null) {
            output.a(130, myself.detail, QuadIntRecord.getSchema(), false);
        }
        if (myself.updateTime != null) {
            output.b(150, myself.updateTime.longValue(), false);
        }
        if (myself.level != null) {
            output.c(160, myself.level.intValue(), false);
        }
        if (myself.cost != null) {
            output.c(200, myself.cost.intValue(), false);
        }
        if (myself.stars != null) {
            output.c(210, myself.stars.intValue(), false);
        }
        if (myself.slot != null) {
            output.c(240, myself.slot.intValue(), false);
        }
        if (myself.quota != null) {
            output.c(250, myself.quota.intValue(), false);
        }
        if (myself.ordinal != null) {
            output.c(260, myself.ordinal.intValue(), false);
        }
        if (myself.tags != null) {
            for (Integer num : (List<Integer>) myself.tags) {
                if (num != null) {
                    output.c(270, num.intValue(), true);
                }
            }
        }
        if (myself.storedAmount != null) {
            output.c(280, myself.storedAmount.intValue(), false);
        }
        if (myself.rewardsFlags != null) {
            output.b(290, myself.rewardsFlags.longValue(), false);
        }
        if (myself.activeTime != null) {
            output.c(300, myself.activeTime.intValue(), false);
        }
        if (myself.statuses != null) {
            for (ItemCount m2 : (List<ItemCount>) myself.statuses) {
                if (m2 != null) {
                    output.a(310, m2, ItemCount.getDefaultInstance(), true);
                }
            }
        }
    }

    // Always initialized
    @Override
    public final boolean a(Object msg) {
        return true;
    }

    public final BattleDetailPage setCost(Integer cost) {
        this.cost = cost;
        return this;
    }

    // Creates an empty message
    @Override
    public final Object b() {
        return new BattleDetailPage();
    }

    // Shared default instance
    @Override
    public final v c() {
        return DEFAULT_INSTANCE;
    }

    public final BattleDetailPage setStars(Integer stars) {
        this.stars = stars;
        return this;
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput output) throws IOException {
        // Passes this object as both the second and third argument to h.a, as readExternal does.
        h.a(output, this, this);
    }

    public final BattleDetailPage setSlot(Integer slot) {
        this.slot = slot;
        return this;
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput input) throws IOException {
        // Java builds the object through its public no-argument constructor, here the implicit
        // one, before calling this, so declaring only a constructor with parameters would stop
        // Externalizable reading.
        h.a(input, this, this);
    }

    public final Integer getPageIndex() {
        // An unset field and a stored 0 both come back as 0, so this cannot show whether field 30
        // was present.
        if (this.pageIndex == null) {
            return 0;
        }
        return this.pageIndex;
    }

    public final Integer getTotalCount() {
        if (this.totalCount == null) {
            return 0;
        }
        return this.totalCount;
    }

    public final List getItems() {
        if (this.items == null) {
            // The empty list is new on each call and not kept, so adding to it does not change the
            // page; once items is set, the stored list itself is returned.
            return new ArrayList();
        }
        return this.items;
    }

    public final List getRewards() {
        if (this.rewards == null) {
            return new ArrayList();
        }
        return this.rewards;
    }

    public final OctIntRecord getHeader() {
        if (this.header == null) {
            // A fresh empty record each call, not stored, so edits to it are lost unless it is
            // passed to setHeader.
            return new OctIntRecord();
        }
        return this.header;
    }

    public final QuadIntRecord getDetail() {
        if (this.detail == null) {
            return new QuadIntRecord();
        }
        return this.detail;
    }

    public final Integer getStoredAmount() {
        // Unlike most getters here, returns null when field 280 was never set, so unboxing the
        // result can throw NullPointerException.
        return this.storedAmount;
    }

    public final Long getRewardsFlags() {
        if (this.rewardsFlags == null) {
            return 0L;
        }
        return this.rewardsFlags;
    }

    public final BattleDetailPage setRewardsFlags(Long rewardsFlags) {
        this.rewardsFlags = rewardsFlags;
        return this;
    }

    public final Integer getActiveTime() {
        return this.activeTime;
    }

    public final List getStatuses() {
        if (this.statuses == null) {
            return new ArrayList();
        }
        return this.statuses;
    }

    public final Long getUpdateTime() {
        if (this.updateTime == null) {
            return 0L;
        }
        return this.updateTime;
    }

    public final Integer getLevel() {
        if (this.level == null) {
            return 0;
        }
        return this.level;
    }

    public final Integer getCost() {
        if (this.cost == null) {
            return 0;
        }
        return this.cost;
    }

    public final Integer getStars() {
        if (this.stars == null) {
            return 0;
        }
        return this.stars;
    }

    public final Integer getSlot() {
        if (this.slot == null) {
            return 0;
        }
        return this.slot;
    }

    public final Integer getQuota() {
        if (this.quota == null) {
            return 0;
        }
        return this.quota;
    }

    public final Integer getOrdinal() {
        if (this.ordinal == null) {
            return 0;
        }
        return this.ordinal;
    }
}
