/*
 * Checks, through the log lines the Adjust and Firebase classes print, which events EventTracker
 * sends for payments and matched links, and how it keeps the install referrer.
 */
package jp.pelleria.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import jp.pelleria.billingrepo.BillingItem;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> logs(String tag) {
        // Only message text is kept, so assertions compare exact log lines in order.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void paymentOf730SendsThreeAdjustEventsAndTwoFirebaseEvents() {
        // Cleared so only lines from the calls below are compared.
        ShadowLog.clear();
        EventTracker.sendPaymentEvent(context, new BillingItem(730), "u1");
        // At 730 a third Adjust event is added; only the first event carries the amount, in JPY.
        assertEquals(List.of(
                "trackEvent token=16zzvo revenue=730.0 JPY callback={user_id=u1}",
                "trackEvent token=fbdbxy callback={user_id=u1}",
                "trackEvent token=6jjqet callback={user_id=u1}"), logs("Adjust"));
        // Firebase gets the generic currency event plus one named from the price, p730, each
        // carrying the price as value.
        assertEquals(List.of("logEvent earn_virtual_currency value=730", "logEvent p730 value=730"), logs("FirebaseAnalytics"));
    }

    @Test
    public void paymentBelow730SkipsTheHighPriceEventAndNullItemSendsNothing() {
        ShadowLog.clear();
        EventTracker.sendPaymentEvent(context, new BillingItem(120), "u2");
        // A null item sends nothing at all, so only u2's events appear.
        EventTracker.sendPaymentEvent(context, null, "u3");
        assertEquals(List.of(
                "trackEvent token=16zzvo revenue=120.0 JPY callback={user_id=u2}",
                "trackEvent token=fbdbxy callback={user_id=u2}"), logs("Adjust"));
        assertEquals(List.of("logEvent earn_virtual_currency value=120", "logEvent p120 value=120"), logs("FirebaseAnalytics"));
    }

    @Test
    public void matchedEventTakesAdjustIdFirstThenASixCharacterPartyTrackId() {
        ShadowLog.clear();
        // adjustId wins over partyTrackId as Adjust's token, while Firebase is given the
        // partyTrackId.
        EventTracker.sendMatchedEvent(context, "https://game.example/a?partyTrackId=abcdef&adjustId=zz11yy", "u1");
        EventTracker.sendMatchedEvent(context, "https://game.example/b?partyTrackId=qwerty", "u2");
        // long_event is not six characters, so Adjust gets no event, yet Firebase still logs it.
        EventTracker.sendMatchedEvent(context, "https://game.example/c?partyTrackId=long_event", "u3");
        assertEquals(List.of(
                "trackEvent token=zz11yy callback={user_id=u1}",
                "trackEvent token=qwerty callback={user_id=u2}"), logs("Adjust"));
        assertEquals(List.of("logEvent abcdef", "logEvent qwerty", "logEvent long_event"), logs("FirebaseAnalytics"));
    }

    @Test
    public void referrerKeepsTheLastNonEmptyCid() {
        EventTracker.saveInstallationReferrer(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/?cid=abc")));
        assertEquals("abc", EventTracker.loadInstallationReferrer(context));
        // An intent without cid leaves the stored referrer as it was.
        EventTracker.saveInstallationReferrer(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/?other=1")));
        assertEquals("abc", EventTracker.loadInstallationReferrer(context));
    }
}
