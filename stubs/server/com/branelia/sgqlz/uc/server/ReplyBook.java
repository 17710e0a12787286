// Plain stand-in for the game's servers (locator, game socket, web server), on this machine only.
// Not the game server rebuilt: it answers from the data files beside it and keeps no game rules.
package com.branelia.sgqlz.uc.server;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The socket replies: for each message type, the class of the request's body (to log it), the
 * class of the reply's body, and the reply's data in replies/TYPE.json (data/messages.tsv lists
 * them). A type with no data file, or with no reply class, gets an empty body. Where the reply
 * follows what the request names, replies/TYPE/VALUE.json holds the reply for that value (and
 * replies/TYPE/VALUE/VALUE2.json for two), and replies/TYPE/OTHER/VALUE.json the reply to the
 * TYPE request that follows an OTHER request naming it. A reply's data names the request's
 * values: "$request.NAME" stands for the value of the request's field NAME, "$OTHER.NAME" for
 * that of the latest OTHER request since the login (0 where there is none).
 */
public final class ReplyBook {
	private final Map<MessageType, Class<?>> requestClasses = new EnumMap<MessageType, Class<?>>(
			MessageType.class);
	private final Map<MessageType, Class<?>> replyClasses = new EnumMap<MessageType, Class<?>>(
			MessageType.class);
	private final Map<MessageType, JSONObject> replies = new EnumMap<MessageType, JSONObject>(
			MessageType.class);

	private final File dataDir;

	/**
	 * The real-time log's events (STATIC_USER_DATA_TYPE_REAL_LOG is 30): a reply holds either
	 * notices or events, so the log gives its notices (the plain reply) first, then, once the
	 * heartbeat has named a newer log, its events.
	 */
	private static final String REAL_LOG_EVENTS = "30.json";

	/** Whether the real-time log's notices were given since the login. */
	private volatile boolean realLogRead;

	/**
	 * The tutorial steps the client has marked done (TRAINING_COMPLETE2), as the user's flag bits:
	 * the replies give them where their data says "$flags".
	 */
	private long flags;

	/** The latest request of each type since the login, the latest last: its values by name. */
	private final Map<MessageType, Map<String, Object>> latest =
			new LinkedHashMap<MessageType, Map<String, Object>>();

	/** "$flags", "$request.NAME" or "$TYPE.NAME" as a whole text of the data. */
	private static final Pattern PLACEHOLDER = Pattern.compile("\"\\$(\\w+)(?:\\.(\\w+))?\"");

	private ReplyBook(File dataDir) {
		this.dataDir = dataDir;
	}

	/**
	 * Reads messages.tsv (type, request body class, reply class; "-" for none) and the reply
	 * files. Every reply is built once here, so a data file that does not fit its class is
	 * reported at the start; such a type answers empty.
	 */
	public static ReplyBook load(File dataDir) throws IOException {
		ReplyBook book = new ReplyBook(dataDir);
		List<String> lines = Files.readAllLines(new File(dataDir, "messages.tsv").toPath(),
				StandardCharsets.UTF_8);
		for (String line : lines) {
			if (line.trim().length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] columns = line.split("\t");
			MessageType type;
			try {
				type = MessageType.valueOf(columns[0].trim());
			} catch (IllegalArgumentException e) {
				StandInServer.log("messages.tsv: no message type " + columns[0]);
				continue;
			}
			Class<?> request = optionalClass(columns.length > 1 ? columns[1] : "-");
			Class<?> reply = optionalClass(columns.length > 2 ? columns[2] : "-");
			if (request != null) {
				book.requestClasses.put(type, request);
			}
			if (reply == null) {
				continue;
			}
			book.replyClasses.put(type, reply);
			File file = new File(new File(dataDir, "replies"), type.name() + ".json");
			if (!file.exists()) {
				continue;
			}
			try {
				JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()),
						StandardCharsets.UTF_8));
				MessageCodec.encode(MessageCodec.build(reply, book.withValues(json,
						new LinkedHashMap<String, Object>())));
				book.replies.put(type, json);
			} catch (JSONException e) {
				StandInServer.log(file + ": " + e.getMessage());
			} catch (MessageCodec.DataException e) {
				StandInServer.log(file + ": " + e.getMessage());
			} catch (RuntimeException e) {
				StandInServer.log(file + ": " + e);
			}
		}
		return book;
	}

	private static Class<?> optionalClass(String name) {
		name = name.trim();
		if (name.length() == 0 || name.equals("-")) {
			return null;
		}
		try {
			return MessageCodec.messageClass(name);
		} catch (MessageCodec.DataException e) {
			StandInServer.log("messages.tsv: " + e.getMessage());
			return null;
		}
	}

	public static MessageType typeOf(short msgId) {
		for (MessageType type : MessageType.values()) {
			if ((short) type.getValue() == msgId) {
				return type;
			}
		}
		return null;
	}

	public boolean hasData(MessageType type) {
		return replies.containsKey(type);
	}

	public Class<?> getReplyClass(MessageType type) {
		return replyClasses.get(type);
	}

	/**
	 * The body of the reply to the request: where replies/TYPE/ holds a file named after a value
	 * the request carries (an id, a type, a name: the first of its values that has one), that
	 * file's message; else where replies/TYPE/OTHER/ holds one named after a value of the latest
	 * OTHER request, if no TYPE request came since it; else the data file's message, or nothing.
	 */
	public byte[] reply(MessageType type, byte[] request) throws IOException {
		JSONObject json = replies.get(type);
		File dir = new File(new File(dataDir, "replies"), type.name());
		Class<?> cls = requestClasses.get(type);
		List<Object> values = new ArrayList<Object>();
		Map<String, Object> named = new LinkedHashMap<String, Object>();
		if (cls != null) {
			try {
				values(MessageCodec.decode(cls, request), null, values, named);
			} catch (Exception e) {
				// an unreadable request marks nothing and gets the plain reply
			}
		}
		if (type == MessageType.MSG_REQ_TRAINING_COMPLETE2 && !values.isEmpty()) {
			synchronized (this) {
				flags |= 1L << ((Number) values.get(0)).intValue();
			}
		}
		if (type == MessageType.MSG_REQ_LOGIN) {
			realLogRead = false;
			synchronized (this) {
				latest.clear();
			}
		}
		// the user's data in full (from 0) is the plain reply; the changes (from 1) may have theirs
		boolean fullLoad = type == MessageType.MSG_REQ_BUILDING_DETAIL && !values.isEmpty()
				&& values.get(0).equals(Integer.valueOf(0));
		if (dir.isDirectory() && !fullLoad) {
			File file = valueFile(dir, values);
			synchronized (this) {
				File own = file;
				for (Map.Entry<MessageType, Map<String, Object>> earlier : latest.entrySet()) {
					if (earlier.getKey() == type) {
						// only the OTHER requests since the latest of this type count
						file = own;
					} else if (file == null) {
						file = valueFile(new File(dir, earlier.getKey().name()),
								earlier.getValue().values());
					}
				}
			}
			if (file != null && type == MessageType.MSG_REQ_STATIC_USER_DATA_QUERY
					&& file.getName().equals(REAL_LOG_EVENTS) && !realLogRead) {
				realLogRead = true;
			} else if (file != null) {
				try {
					json = new JSONObject(new String(Files.readAllBytes(file.toPath()),
							StandardCharsets.UTF_8));
				} catch (JSONException e) {
					throw new IOException(file + ": " + e.getMessage());
				}
			}
		}
		synchronized (this) {
			latest.remove(type);
			latest.put(type, named);
		}
		if (type == MessageType.MSG_REQ_HEARTBEAT && json != null) {
			json = chatVersions(json, realLogRead ? 2 : 1);
		}
		if (json == null) {
			return new byte[0];
		}
		try {
			return MessageCodec.encode(MessageCodec.build(replyClasses.get(type),
					withValues(json, named)));
		} catch (MessageCodec.DataException e) {
			throw new IOException(e);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/**
	 * The file in the folder named after the first of the values that has one, there or in a
	 * folder named after a value (a general's folder holds his replies for each equipment); a
	 * value's folder, the reply for it with a further value, comes before its own file (a lookup
	 * of two lords before that of the first alone); an empty value names no file.
	 */
	private static File valueFile(File dir, Iterable<Object> values) {
		for (Object value : values) {
			if (String.valueOf(value).length() == 0) {
				continue;
			}
			File file = new File(dir, value + ".json");
			File folder = new File(dir, String.valueOf(value));
			File further = folder.isDirectory() ? valueFile(folder, values) : null;
			if (further != null) {
				return further;
			} else if (file.isFile()) {
				return file;
			}
		}
		return null;
	}

	/**
	 * The heartbeat with the chat's state: its level asks the client to fetch the private
	 * message that waits (one heartbeat asks), its first version is the family chat's; its
	 * duration is the real-time log's newest id.
	 */
	private static JSONObject chatVersions(JSONObject beat, int realLog) {
		try {
			JSONObject json = new JSONObject(beat.toString());
			json.put("level", ChatState.messageWaiting.getAndSet(false) ? 1 : 0);
			json.put("duration", realLog);
			json.getJSONArray("entries:PairInfo").getJSONObject(0).put("second",
					ChatState.guildVersion.get());
			return json;
		} catch (JSONException e) {
			return beat;
		}
	}

	/**
	 * The reply's data with the values it names in place: the tutorial flags for "$flags", the
	 * request's field for "$request.NAME", the latest OTHER request's for "$OTHER.NAME".
	 */
	private synchronized JSONObject withValues(JSONObject json, Map<String, Object> named)
			throws JSONException {
		Matcher matcher = PLACEHOLDER.matcher(json.toString());
		StringBuffer text = new StringBuffer();
		while (matcher.find()) {
			Object value = null;
			if (matcher.group(2) == null) {
				if (!matcher.group(1).equals("flags")) {
					continue;
				}
				value = Long.valueOf(flags);
			} else if (matcher.group(1).equals("request")) {
				value = named.get(matcher.group(2));
			} else {
				for (Map.Entry<MessageType, Map<String, Object>> earlier : latest.entrySet()) {
					if (earlier.getKey().name().equals(matcher.group(1))) {
						value = earlier.getValue().get(matcher.group(2));
					}
				}
			}
			matcher.appendReplacement(text, Matcher.quoteReplacement(value == null ? "0"
					: value instanceof Number || value instanceof Boolean ? value.toString()
					: JSONObject.quote(value.toString())));
		}
		matcher.appendTail(text);
		return new JSONObject(text.toString());
	}

	/**
	 * The values of a request's fields, depth first, in their order (numbers and texts), and by
	 * their fields' names (the first of a name; a switch by its name only).
	 */
	private static void values(Object message, String name, List<Object> out,
			Map<String, Object> named) throws IllegalAccessException {
		if (message == null) {
			return;
		}
		if (message instanceof byte[]) {
			message = new String((byte[]) message, StandardCharsets.UTF_8);
		}
		if (message instanceof Number || message instanceof CharSequence || message instanceof Boolean) {
			if (!(message instanceof Boolean)) {
				out.add(message);
			}
			if (name != null && !named.containsKey(name)) {
				named.put(name, message);
			}
		} else if (message instanceof List) {
			for (Object item : (List<?>) message) {
				values(item, name, out, named);
			}
		} else if (message.getClass().getName().startsWith(MessageCodec.PACKAGE)) {
			for (java.lang.reflect.Field field : message.getClass().getDeclaredFields()) {
				if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					values(field.get(message), field.getName(), out, named);
				}
			}
		}
	}

	/**
	 * The request body's class and values, after reading the body with it; a body that does not
	 * read is named so.
	 */
	public String describeRequest(MessageType type, byte[] body) {
		Class<?> cls = requestClasses.get(type);
		if (cls == null) {
			return body.length == 0 ? "(empty body)" : "(" + body.length + " bytes, class unknown)";
		}
		try {
			List<Object> values = new ArrayList<Object>();
			values(MessageCodec.decode(cls, body), null, values, new LinkedHashMap<String, Object>());
			return cls.getSimpleName() + " " + values + " (" + body.length + " bytes)";
		} catch (Exception e) {
			return cls.getSimpleName() + " (" + body.length + " bytes, unreadable: " + e + ")";
		}
	}
}
