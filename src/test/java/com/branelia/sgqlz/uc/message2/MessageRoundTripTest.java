/*
 * Builds the wire bytes for a RankDetail by hand, appends what encoded holds after r.a is called
 * on a message carrying only the nested detail, and reads the result into a fresh RankDetail with
 * r.a. tag and varint write protobuf tags and base-128 varints. The received scalars, packed run
 * and nested list are then checked against known values.
 */
package com.branelia.sgqlz.uc.message2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.b.a.r;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * A RankDetail as the server sends it: scalars, the item ids as one packed run (field 80), and a
 * nested ItemListMessage6 with repeated AttributeEntry items, decoded through the message's own
 * reader.
 */
public class MessageRoundTripTest {

    @Test
    public void packedRunAndNestedListSurviveTheWire() throws Exception {
        RankDetail sent = new RankDetail().setDetail(new ItemListMessage6().setItems(Arrays.asList(
                new AttributeEntry().setType(101).setValue(3),
                new AttributeEntry().setType(205).setValue(40))));
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        r.a(encoded, sent, sent);

        // What a protobuf encoder emits for startTime 1700000000123, rank 12 and itemIds
        // [7, 300, 5]; the nested detail follows the packed run, so a run read too short or too
        // long breaks it.
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // Field 10 with wire type 0 gives the single tag byte 0x50, since 10 << 3 = 80.
        tag(wire, 10, 0);
        varint(wire, 1700000000123L);
        tag(wire, 20, 0);
        varint(wire, 12);
        ByteArrayOutputStream run = new ByteArrayOutputStream();
        varint(run, 7);
        // 300 needs two bytes, 0xAC 0x02, so the run is the 4 bytes 07 AC 02 05.
        varint(run, 300);
        varint(run, 5);
        // Field 80 with wire type 2 gives tag 642, written as 0x82 0x05 and followed by the run's
        // length, 4.
        tag(wire, 80, 2);
        varint(wire, run.size());
        run.writeTo(wire);
        encoded.writeTo(wire);

        RankDetail received = new RankDetail();
        r.a(wire.toByteArray(), received, received);

        assertEquals(Long.valueOf(1700000000123L), received.getStartTime());
        assertEquals(Integer.valueOf(12), received.getRank());
        assertTrue(received.hasItemIds());
        // Only the first id of the run is checked, through getFirstItemId.
        assertEquals(Integer.valueOf(7), received.getFirstItemId());
        assertTrue(received.hasDetail());
        List<AttributeEntry> items = received.getDetail().getItems();
        assertEquals(2, items.size());
        assertEquals(Integer.valueOf(101), items.get(0).getType());
        assertEquals(Integer.valueOf(3), items.get(0).getValue());
        assertEquals(Integer.valueOf(205), items.get(1).getType());
        assertEquals(Integer.valueOf(40), items.get(1).getValue());
    }

    private static void tag(ByteArrayOutputStream out, int field, int wireType) {
        varint(out, (field << 3) | wireType);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        // Writes the low 7 bits with the high bit set while higher bits remain. The >>> shift
        // brings in zeros, so a negative value ends after 10 bytes and does not loop forever.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
