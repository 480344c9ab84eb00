/*
 * Session object that handles ad events for an AdHost and closes.
 */
package app.ad.widget.loader.session;

public interface AdContainer {

	boolean handleAdEvent(AdHost adHost);

	void close();
}
