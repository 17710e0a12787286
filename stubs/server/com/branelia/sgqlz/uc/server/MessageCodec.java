// Plain stand-in for the game's servers (locator, game socket, web server), on this machine only.
// Not the game server rebuilt: it answers from the data files beside it and keeps no game rules.
package com.branelia.sgqlz.uc.server;

import com.b.a.o;
import com.b.a.r;
import com.branelia.sgqlz.uc.message2.IdListReply;
import com.branelia.sgqlz.uc.message2.LongListMessage;
import com.branelia.sgqlz.uc.message2.RankDetail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the project's message2 beans from JSON data and writes them in the protobuf format with
 * the beans' own writers.
 *
 * JSON: an object is a bean, its keys are the bean's field names. A list whose element type the
 * field does not declare names it after a colon: "items:HeroInfo", "ids:long" (int, long, string,
 * bool, or a message2 class). "@" in an object names its class where the field's type is not it.
 * Numbers may be written "$now" or "$now+N" / "$now-N" (seconds), or "$nowMillis"; bytes are text
 * (UTF-8) or "hex:..." .
 *
 * Three fields are read by the client as one packed run (IdListReply #10, LongListMessage #10,
 * RankDetail #80), while the beans write them one tag per value; the codec writes those as packed
 * runs, and the messages that hold them (at any depth) with the nested messages after the rest.
 */
public final class MessageCodec {
	static final String PACKAGE = "com.branelia.sgqlz.uc.message2.";

	/** The hand-packed fields: class, field name, field number, 64-bit values. */
	private static final Object[][] PACKED = {
			{ IdListReply.class, "ids", 10, true },
			{ LongListMessage.class, "values", 10, true },
			{ RankDetail.class, "itemIds", 80, false } };

	private static final Map<String, Integer> fieldNumbers =
			new ConcurrentHashMap<String, Integer>();

	private MessageCodec() {
	}

	// ---- JSON to bean ----

	public static Object build(Class<?> type, Object json) throws DataException {
		if (!(json instanceof JSONObject)) {
			throw new DataException("expected an object for " + type.getSimpleName() + ": " + json);
		}
		JSONObject object = (JSONObject) json;
		Class<?> cls = type;
		if (object.has("@")) {
			cls = messageClass(object.optString("@"));
		}
		Object bean;
		try {
			bean = cls.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new DataException("cannot create " + cls.getName(), e);
		}
		Iterator keys = object.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			if (key.equals("@")) {
				continue;
			}
			String name = key;
			String elementType = null;
			int colon = key.indexOf(':');
			if (colon >= 0) {
				name = key.substring(0, colon);
				elementType = key.substring(colon + 1);
			}
			Field field = field(cls, name);
			try {
				field.set(bean, value(field.getType(), field.getGenericType(), elementType,
						object.get(key)));
			} catch (DataException e) {
				throw new DataException(cls.getSimpleName() + "." + name + ": " + e.getMessage(),
						e);
			} catch (Exception e) {
				throw new DataException(cls.getSimpleName() + "." + name + ": " + e, e);
			}
		}
		return bean;
	}

	private static Object value(Class<?> type, Type generic, String elementType, Object json)
			throws DataException {
		if (json == JSONObject.NULL) {
			return null;
		}
		if (List.class.isAssignableFrom(type)) {
			if (!(json instanceof JSONArray)) {
				throw new DataException("expected a list: " + json);
			}
			Class<?> element = null;
			if (elementType != null) {
				element = namedType(elementType);
			} else if (generic instanceof ParameterizedType) {
				Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
				if (argument instanceof Class) {
					element = (Class<?>) argument;
				}
			}
			JSONArray array = (JSONArray) json;
			List list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				Object item = array.opt(i);
				Class<?> itemType = element;
				if (itemType == null || itemType == Object.class) {
					if (item instanceof JSONObject && ((JSONObject) item).has("@")) {
						itemType = Object.class;
					} else {
						throw new DataException("the list's element type is not declared: name it"
								+ " after a colon in the key");
					}
				}
				list.add(value(itemType, itemType, null, item));
			}
			return list;
		}
		if (type == Integer.class || type == int.class) {
			return Integer.valueOf((int) number(json));
		}
		if (type == Long.class || type == long.class) {
			return Long.valueOf(number(json));
		}
		if (type == Short.class || type == short.class) {
			return Short.valueOf((short) number(json));
		}
		if (type == Byte.class || type == byte.class) {
			return Byte.valueOf((byte) number(json));
		}
		if (type == Boolean.class || type == boolean.class) {
			// a value a placeholder names where there is none (0) is off
			if (json instanceof Number) {
				return Boolean.valueOf(((Number) json).intValue() != 0);
			}
			if (!(json instanceof Boolean)) {
				throw new DataException("expected true or false: " + json);
			}
			return json;
		}
		if (type == Float.class || type == float.class) {
			return Float.valueOf(((Number) json).floatValue());
		}
		if (type == Double.class || type == double.class) {
			return Double.valueOf(((Number) json).doubleValue());
		}
		if (type == String.class) {
			return String.valueOf(json);
		}
		if (type == com.b.a.b.class) {
			String text = String.valueOf(json);
			if (text.startsWith("hex:")) {
				return com.b.a.b.b(hex(text.substring(4)));
			}
			return com.b.a.b.a(text);
		}
		if (type.isEnum()) {
			try {
				return Enum.valueOf((Class) type, String.valueOf(json));
			} catch (IllegalArgumentException e) {
				throw new DataException("no constant " + json + " in " + type.getSimpleName());
			}
		}
		return build(type, json);
	}

	private static long number(Object json) throws DataException {
		if (json instanceof Number) {
			return ((Number) json).longValue();
		}
		String text = String.valueOf(json);
		if (text.equals("$nowMillis")) {
			return System.currentTimeMillis();
		}
		if (text.startsWith("$now")) {
			long now = System.currentTimeMillis() / 1000L;
			String rest = text.substring(4);
			try {
				return rest.length() == 0 ? now
						: now + Long.parseLong(rest.startsWith("+") ? rest.substring(1) : rest);
			} catch (NumberFormatException e) {
				throw new DataException("bad time: " + text);
			}
		}
		throw new DataException("expected a number: " + json);
	}

	private static Class<?> namedType(String name) throws DataException {
		if (name.equals("int")) {
			return Integer.class;
		}
		if (name.equals("long")) {
			return Long.class;
		}
		if (name.equals("string")) {
			return String.class;
		}
		if (name.equals("bool")) {
			return Boolean.class;
		}
		return messageClass(name);
	}

	static Class<?> messageClass(String name) throws DataException {
		try {
			return Class.forName(name.indexOf('.') >= 0 ? name : PACKAGE + name);
		} catch (ClassNotFoundException e) {
			throw new DataException("no message class " + name);
		}
	}

	private static Field field(Class<?> cls, String name) throws DataException {
		try {
			Field field = cls.getDeclaredField(name);
			if (Modifier.isStatic(field.getModifiers())) {
				throw new DataException(cls.getSimpleName() + "." + name + " is static");
			}
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new DataException("no field " + name + " in " + cls.getSimpleName());
		}
	}

	private static byte[] hex(String text) {
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	// ---- bean to bytes ----

	/**
	 * The message in the protobuf format, as the client's readers expect it.
	 */
	public static byte[] encode(Object message) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		List<Field> held = new ArrayList<Field>();
		List<Object> values = new ArrayList<Object>();
		Object[] packed = packed(message.getClass());
		try {
			for (Field field : fields(message.getClass())) {
				Object value = field.get(message);
				if (value == null) {
					continue;
				}
				if ((packed != null && field.getName().equals(packed[1])) || holdsPacked(value)) {
					held.add(field);
					values.add(value);
					field.set(message, null);
				}
			}
			write(out, message);
			for (int i = 0; i < held.size(); i++) {
				Field field = held.get(i);
				Object value = values.get(i);
				if (packed != null && field.getName().equals(packed[1])) {
					writePacked(out, ((Integer) packed[2]).intValue(), (List) value,
							((Boolean) packed[3]).booleanValue());
				} else {
					int number = fieldNumber(message.getClass(), field, value);
					List items = value instanceof List ? (List) value : java.util.Collections
							.singletonList(value);
					for (Object item : items) {
						if (item != null) {
							byte[] nested = encode(item);
							writeVarint(out, (number << 3) | 2);
							writeVarint(out, nested.length);
							out.write(nested);
						}
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IOException(e);
		} finally {
			try {
				for (int i = 0; i < held.size(); i++) {
					held.get(i).set(message, values.get(i));
				}
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			}
		}
		return out.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, Object message) throws IOException {
		r.a(out, message, ((o) message).c());
	}

	private static Object[] packed(Class<?> cls) {
		for (Object[] row : PACKED) {
			if (row[0] == cls) {
				return row;
			}
		}
		return null;
	}

	/**
	 * True when the value is a message, or a list of messages, that holds a packed field with a
	 * value at some depth.
	 */
	private static boolean holdsPacked(Object value) throws IllegalAccessException {
		if (value instanceof List) {
			for (Object item : (List) value) {
				if (item != null && holdsPacked(item)) {
					return true;
				}
			}
			return false;
		}
		if (!(value instanceof o)) {
			return false;
		}
		Object[] packed = packed(value.getClass());
		for (Field field : fields(value.getClass())) {
			Object fieldValue = field.get(value);
			if (fieldValue == null) {
				continue;
			}
			if (packed != null && field.getName().equals(packed[1])) {
				return true;
			}
			if (holdsPacked(fieldValue)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The number the message's own writer gives the field: found by writing a message that holds
	 * only an empty value of it and reading the first tag.
	 */
	private static int fieldNumber(Class<?> cls, Field field, Object value) throws IOException {
		String key = cls.getName() + "." + field.getName();
		Integer number = fieldNumbers.get(key);
		if (number != null) {
			return number.intValue();
		}
		try {
			Object sample = value instanceof List ? ((List) value).get(0) : value;
			Object empty = sample.getClass().getDeclaredConstructor().newInstance();
			Object probe = cls.getDeclaredConstructor().newInstance();
			if (value instanceof List) {
				List list = new ArrayList();
				list.add(empty);
				field.set(probe, list);
			} else {
				field.set(probe, empty);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			write(out, probe);
			byte[] bytes = out.toByteArray();
			int tag = 0;
			int shift = 0;
			for (int i = 0; i < bytes.length; i++) {
				tag |= (bytes[i] & 0x7f) << shift;
				if ((bytes[i] & 0x80) == 0) {
					break;
				}
				shift += 7;
			}
			number = Integer.valueOf(tag >>> 3);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("cannot find the number of " + key, e);
		}
		fieldNumbers.put(key, number);
		return number.intValue();
	}

	private static void writePacked(ByteArrayOutputStream out, int number, List values,
			boolean wide) {
		ByteArrayOutputStream run = new ByteArrayOutputStream();
		for (Object value : values) {
			if (value != null) {
				long v = ((Number) value).longValue();
				writeVarint(run, wide ? v : (long) (int) v);
			}
		}
		writeVarint(out, (number << 3) | 2);
		writeVarint(out, run.size());
		byte[] bytes = run.toByteArray();
		out.write(bytes, 0, bytes.length);
	}

	private static void writeVarint(ByteArrayOutputStream out, long value) {
		while ((value & ~0x7fL) != 0) {
			out.write((int) ((value & 0x7f) | 0x80));
			value >>>= 7;
		}
		out.write((int) value);
	}

	private static List<Field> fields(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : cls.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	// ---- bytes to bean (requests) ----

	/**
	 * Reads a request body into a new bean of the class. The client writes a hand-packed field
	 * one tag per value, as the protobuf format allows, while the bean reads it as one packed
	 * run: those values are gathered into the run first.
	 */
	public static Object decode(Class<?> cls, byte[] body) throws Exception {
		Object bean = cls.getDeclaredConstructor().newInstance();
		Object[] packed = packed(cls);
		if (packed != null) {
			body = repack(body, ((Integer) packed[2]).intValue(), ((Boolean) packed[3]).booleanValue());
		}
		r.a(body, bean, ((o) bean).c());
		return bean;
	}

	/** The body with the field's single varint values moved into one packed run at its end. */
	private static byte[] repack(byte[] body, int number, boolean wide) {
		ByteArrayOutputStream rest = new ByteArrayOutputStream();
		List<Long> values = new ArrayList<Long>();
		int i = 0;
		while (i < body.length) {
			int start = i;
			long[] tag = varint(body, i);
			i = (int) tag[1];
			int wire = (int) (tag[0] & 7);
			if (wire == 0) {
				long[] value = varint(body, i);
				i = (int) value[1];
				if ((tag[0] >>> 3) == number) {
					values.add(Long.valueOf(value[0]));
					continue;
				}
			} else if (wire == 1) {
				i += 8;
			} else if (wire == 2) {
				long[] length = varint(body, i);
				i = (int) (length[1] + length[0]);
			} else if (wire == 5) {
				i += 4;
			}
			rest.write(body, start, Math.min(i, body.length) - start);
		}
		if (!values.isEmpty()) {
			writePacked(rest, number, values, wide);
		}
		return rest.toByteArray();
	}

	/** The varint at the position, and the position after it. */
	private static long[] varint(byte[] bytes, int at) {
		long value = 0;
		int shift = 0;
		while (at < bytes.length) {
			byte b = bytes[at++];
			value |= (long) (b & 0x7f) << shift;
			if ((b & 0x80) == 0) {
				break;
			}
			shift += 7;
		}
		return new long[] { value, at };
	}

	/**
	 * A data file that does not fit the messages.
	 */
	public static final class DataException extends Exception {
		private static final long serialVersionUID = 1L;

		public DataException(String message) {
			super(message);
		}

		public DataException(String message, Throwable cause) {
			super(message, cause);
		}
	}
}
