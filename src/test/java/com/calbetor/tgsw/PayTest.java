/*
 * Each test starts a local HTTP server for the channel-switch request, calls the channel's pay
 * with a JSON order, and waits with await until a toast, log line or dialog shows the pay flow has
 * ended. The server's answer picks the path: an open switch pays, a closed one stops, and an
 * answer that is not JSON, a server that is down or no answer within the timeout all go on to pay.
 */
package com.calbetor.tgsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.calbetor.sdk.ChannelCS9377;
import com.cs.csgamesdk.sdk.CSGameSDK;
import com.dorleren.com.cs9377.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Pays as the game does. The channel-switch server is the game's own: a server of the test's
 * answers it on this machine, reached through the test JVM's hosts file.
 */
public class PayTest extends GameTestBase {
	/**
	 * A full order priced 6; orderMissingAFieldPaysNothing drops the price field from it.
	 */
	private static final String ORDER = "{\"productName\":\"60钻石\",\"productId\":\"p60\",\"productCount\":1,\"price\":6,"
			+ "\"productDesc\":\"60\",\"leftCoinCount\":0,\"roleId\":\"r1\",\"roleLevel\":3,\"roleName\":\"Hero\","
			+ "\"serverId\":\"s1\",\"serverName\":\"S1\",\"vipLevel\":\"0\"}";
	private HttpServer server;
	/**
	 * Written on the server's handler thread and read by the test thread, hence volatile.
	 */
	private volatile String requestBody;
	private final CountDownLatch release = new CountDownLatch(1);

	private void serve(final String answer, final boolean hold) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8849), 0);
		server.createContext("/channelswitch", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Reads the request to its end before answering, so requestBody holds the whole form
			// the channel posted, such as channelid=300 and switchtype=1.
			for (int b; (b = in.read()) != -1; ) {
				body.write(b);
			}
			requestBody = body.toString("UTF-8");
			try {
				if (hold) {
					release.await();
				}
			} catch (InterruptedException e) {
				// Restores the interrupt flag and still sends the answer, so the client is not
				// left without a reply.
				Thread.currentThread().interrupt();
			}
			byte[] bytes = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		// Releases a held handler before stopping, so no handler thread stays blocked on the latch
		// after the test.
		release.countDown();
		if (server != null) {
			server.stop(0);
		}
	}

	private void payAndAwait(String order, Callable<Boolean> done) throws Exception {
		ChannelCS9377.getInstance().pay(order);
		await(done);
	}

	private static Callable<Boolean> toast() {
		return () -> ShadowToast.getTextOfLatestToast() != null;
	}

	@Test
	public void openSwitchAndPaidOrderReachTheGame() throws Exception {
		serve("{\"switchStatus\":\"1\"}", false);
		CSGameSDK.defaultSDK().setPaid(true);
		payAndAwait(ORDER, toast());
		assertTrue(requestBody.contains("channelid=300"));
		assertTrue(requestBody.contains("switchtype=1"));
		assertEquals("p60", gameMessage("OnPayCallBack"));
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("TeaAgent", "event purchase type= name= id= number=1 channel= currency= success=true amount=3"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unpaidOrderShowsTheFailure() throws Exception {
		serve("{\"switchStatus\":\"1\"}", false);
		payAndAwait(ORDER, toast());
		assertEquals("支付失败:支付失败", ShadowToast.getTextOfLatestToast());
		assertNull(gameMessage("OnPayCallBack"));
		assertTrue(logged("TeaAgent", "success=false amount=3"));
	}

	/**
	 * A closed switch ends the flow with a toast before the master SDK's doPayBySDK is ever
	 * called.
	 */
	@Test
	public void closedSwitchPaysNothing() throws Exception {
		serve("{\"switchStatus\":\"0\"}", false);
		CSGameSDK.defaultSDK().setPaid(true);
		payAndAwait(ORDER, toast());
		assertEquals("该渠道已关闭计费", ShadowToast.getTextOfLatestToast());
		assertFalse(logged("CSMaster", "doPayBySDK"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void answerThatIsNotJsonGoesOnToPay() throws Exception {
		serve("<html>busy</html>", false);
		payAndAwait(ORDER, toast());
		assertTrue(logged("CSMaster", "doPayBySDK 60钻石 amount=6"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * No server is started, so the request fails at connection; the flow still pays, and the
	 * unpaid order fails.
	 */
	@Test
	public void serverDownGoesOnToPay() throws Exception {
		payAndAwait(ORDER, toast());
		assertTrue(logged("tgsw", "requestPayParams failed #3"));
		assertEquals("支付失败:支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void noAnswerWithinFifteenSecondsGoesOnToPay() throws Exception {
		serve("{\"switchStatus\":\"1\"}", true);
		payAndAwait(ORDER, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("正在请求支付参数", ((TextView) dialog.findViewById(R.id.tgsw_waiting_dialog_tv)).getText().toString());

		// The timeout is 15000 ms: at 14900 the dialog still shows, and 200 ms more passes it, so
		// the timeout listener dismisses the dialog and goes on to pay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14900));
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(dialog.isShowing());
		assertTrue(logged("tgsw", "onTimeOutDismiss cs9377Pay"));
		assertEquals("支付失败:支付失败", ShadowToast.getTextOfLatestToast());

		Thread.sleep(3100); // the late answer comes after the pay throttle's window
		release.countDown();
		// Waiting for the success log shows the held answer still arrives; a doPay count of 1
		// means it starts no second payment.
		await(() -> logged("tgsw", "requestPayParams success"));
		assertEquals(1, countLogs("CSGameSDK", "doPay"));
	}

	/**
	 * The first pay is awaited to its doPay before the second starts, so the second falls inside
	 * the throttle window and is refused under the tag libMaster.
	 */
	@Test
	public void secondPayInsideTheWindowIsDropped() throws Exception {
		serve("{\"switchStatus\":\"1\"}", false);
		payAndAwait(ORDER, () -> logged("CSGameSDK", "doPay"));
		payAndAwait(ORDER, () -> logged("libMaster", "支付操作频繁"));
		assertEquals(1, countLogs("CSGameSDK", "doPay"));
	}

	/**
	 * Without a price the switch request still succeeds, but no pay starts and no toast appears.
	 */
	@Test
	public void orderMissingAFieldPaysNothing() throws Exception {
		serve("{\"switchStatus\":\"1\"}", false);
		payAndAwait(ORDER.replace("\"price\":6,", ""), () -> logged("tgsw", "requestPayParams success"));
		assertFalse(logged("CSMaster", "doPayBySDK"));
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
