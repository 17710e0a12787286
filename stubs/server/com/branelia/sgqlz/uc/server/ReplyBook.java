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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The socket replies: for each message type, the class of the request's body (to log it), the
 * class of the reply's body, and the reply's data in replies/TYPE.json (data/messages.tsv lists
 * them). A type with no data file, or with no reply class, gets an empty body. Where the reply
 * follows what the request names, replies/TYPE/VALUE.json holds the reply for that value, or the
 * data says "$request.NAME" where the request's field NAME goes.
 */
public final class ReplyBook {
	private final Map<MessageType, Class<?>> requestClasses = new EnumMap<MessageType, Class<?>>(
			MessageType.class);
	private final Map<MessageType, Class<?>> replyClasses = new EnumMap<MessageType, Class<?>>(
			MessageType.class);
	private final Map<MessageType, JSONObject> replies = new EnumMap<MessageType, JSONObject>(
			MessageType.class);

	private final File dataDir;

	/** The private messages' reply (STATIC_USER_DATA_TYPE_MESSAGE is 60). */
	private static final String MESSAGES = "60.json";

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
				MessageCodec.encode(MessageCodec.build(reply, withRequest(book.withFlags(json), null)));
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
	 * file's message; else the data file's message, or nothing.
	 */
	public byte[] reply(MessageType type, byte[] request) throws IOException {
		JSONObject json = replies.get(type);
		File dir = new File(new File(dataDir, "replies"), type.name());
		Class<?> cls = requestClasses.get(type);
		List<Object> values = new ArrayList<Object>();
		Object message = null;
		if (cls != null) {
			try {
				message = MessageCodec.decode(cls, request);
				values(message, values);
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
		}
		// the user's data in full (from 0) is the plain reply; the changes (from 1) may have theirs
		boolean fullLoad = type == MessageType.MSG_REQ_BUILDING_DETAIL && !values.isEmpty()
				&& values.get(0).equals(Integer.valueOf(0));
		if (dir.isDirectory() && !fullLoad) {
			for (Object value : values) {
				File file = new File(dir, value + ".json");
				if (file.isFile()) {
					if (type == MessageType.MSG_REQ_STATIC_USER_DATA_QUERY
							&& file.getName().equals(REAL_LOG_EVENTS) && !realLogRead) {
						realLogRead = true;
						break;
					}
					try {
						json = new JSONObject(new String(Files.readAllBytes(file.toPath()),
								StandardCharsets.UTF_8));
					} catch (JSONException e) {
						throw new IOException(file + ": " + e.getMessage());
					}
					if (type == MessageType.MSG_REQ_STATIC_USER_DATA_QUERY
							&& file.getName().equals(MESSAGES)) {
						ChatState.messageWaiting = false;
					}
					break;
				}
			}
		}
		if (type == MessageType.MSG_REQ_HEARTBEAT && json != null) {
			json = chatVersions(json, realLogRead ? 2 : 1);
		}
		if (json == null) {
			return new byte[0];
		}
		try {
			return MessageCodec.encode(MessageCodec.build(replyClasses.get(type),
					withRequest(withFlags(json), message)));
		} catch (MessageCodec.DataException e) {
			throw new IOException(e);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/**
	 * The heartbeat with the chat's state: its level asks the client to fetch the private
	 * message while it waits, its first version is the family chat's; its duration is the
	 * real-time log's newest id.
	 */
	private static JSONObject chatVersions(JSONObject beat, int realLog) {
		try {
			JSONObject json = new JSONObject(beat.toString());
			json.put("level", ChatState.messageWaiting ? 1 : 0);
			json.put("duration", realLog);
			json.getJSONArray("entries:PairInfo").getJSONObject(0).put("second",
					ChatState.guildVersion.get());
			return json;
		} catch (JSONException e) {
			return beat;
		}
	}

	/** The reply's data with the tutorial flags in place of "$flags". */
	private synchronized JSONObject withFlags(JSONObject json) throws JSONException {
		String text = json.toString();
		return text.contains("\"$flags\"") ? new JSONObject(text.replace("\"$flags\"",
				String.valueOf(flags))) : json;
	}

	/**
	 * The reply's data with the request's own numbers where it says "$request.NAME" (the request's
	 * field of that name), and 0 where the request has none (as when the data is checked at the
	 * start).
	 */
	private static JSONObject withRequest(JSONObject json, Object request) throws JSONException {
		String text = json.toString();
		if (!text.contains("\"$request.")) {
			return json;
		}
		if (request != null) {
			for (java.lang.reflect.Field field : request.getClass().getDeclaredFields()) {
				try {
					field.setAccessible(true);
					Object value = field.get(request);
					if (value instanceof Number) {
						text = text.replace("\"$request." + field.getName() + "\"", value.toString());
					}
				} catch (IllegalAccessException e) {
					// a field that does not read is left out
				}
			}
		}
		return new JSONObject(text.replaceAll("\"\\$request\\.\\w+\"", "0"));
	}

	/** The values of a request's fields, depth first, in their order: numbers and texts. */
	private static void values(Object message, List<Object> out) throws IllegalAccessException {
		if (message == null) {
			return;
		}
		if (message instanceof Number || message instanceof CharSequence) {
			out.add(message);
		} else if (message instanceof byte[]) {
			out.add(new String((byte[]) message, StandardCharsets.UTF_8));
		} else if (message instanceof List) {
			for (Object item : (List<?>) message) {
				values(item, out);
			}
		} else if (message.getClass().getName().startsWith(MessageCodec.PACKAGE)) {
			for (java.lang.reflect.Field field : message.getClass().getDeclaredFields()) {
				if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					values(field.get(message), out);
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
			values(MessageCodec.decode(cls, body), values);
			return cls.getSimpleName() + " " + values + " (" + body.length + " bytes)";
		} catch (Exception e) {
			return cls.getSimpleName() + " (" + body.length + " bytes, unreadable: " + e + ")";
		}
	}
}
