/*
 * Stand-in for the slot server (the real one is not here): a small HTTP server on loopback that
 * checks logins, makes orders and takes the login and pay logs, each answer computed from the
 * request, and prints every request it receives. SlotMgr posts forms; the answer is JSON with code 0,
 * or code 1 and msg when refused.
 */
package com.jalrimex.slot.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SlotServer {
	/** Game id of each package, given in the order packages first log in. */
	private final Map<String, Integer> gameIds = new HashMap<>();
	/** Slot token of each openid that logged in. */
	private final Map<String, String> sessions = new HashMap<>();
	private int orders;
	private HttpServer http;

	public static SlotServer start(int port) throws IOException {
		SlotServer server = new SlotServer();
		server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.http.createContext("/", server::handle);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String path = exchange.getRequestURI().getPath();
		System.out.println("slot server received " + path + " " + form);
		byte[] answer = answer(path, form).toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	private JSONObject answer(String path, Map<String, String> form) {
		JSONObject res = new JSONObject();
		switch (path) {
			case "/user/checkLogin":
				if (isEmpty(form.get("uid")) || isEmpty(form.get("token"))) {
					return refuse("uid或token为空");
				}
				String openid = form.get("sdkId") + "_" + form.get("uid");
				sessions.put(openid, UUID.randomUUID().toString());
				res.put("openid", openid);
				res.put("gameId", gameIds.computeIfAbsent(form.get("pkg"), pkg -> 1001 + gameIds.size()));
				res.put("token", sessions.get(openid));
				break;
			case "/order/create":
				if (isEmpty(form.get("token")) || !form.get("token").equals(sessions.get(form.get("openid")))) {
					return refuse("未登录");
				}
				if (Integer.parseInt(form.getOrDefault("price", "0")) <= 0) {
					return refuse("价格无效");
				}
				res.put("orderNum", String.format("SO%tY%<tm%<td%<tH%<tM%<tS%04d", new Date(), ++orders));
				break;
			case "/log/login":
			case "/log/pay":
				break;
			default:
				return refuse("unknown request " + path);
		}
		res.put("code", 0);
		return res;
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	private static JSONObject refuse(String msg) {
		JSONObject res = new JSONObject();
		res.put("code", 1);
		res.put("msg", msg);
		return res;
	}
}
