package cn.smssdk;

/**
 * Stand-in for the SMSSDK EventHandler: a plain stand-in, not the real SDK. Registered with
 * SMSSDK.registerEventHandler, it is told the outcome of each request.
 */
public class EventHandler {

	/**
	 * event is one of SMSSDK's EVENT_ constants, result RESULT_COMPLETE or RESULT_ERROR; on error
	 * data is a Throwable whose message is a JSON object with description and detail.
	 */
	public void afterEvent(int event, int result, Object data) {
	}
}
