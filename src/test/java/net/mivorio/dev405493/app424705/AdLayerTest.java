/*
 * Exercises the ad layer under Robolectric. The tests cover how an interstitial gates an action,
 * how a failed interstitial load is undone, when a banner is added, the banner's timed slide-out,
 * staying put while offline, AnimationStarter skipping gone views, and the shared fallback index.
 * Delayed work is fired by advancing the main looper's clock.
 */
package net.mivorio.dev405493.app424705;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own fully set up
     * Website251772.
     */
    private final Activity screen = Robolectric.buildActivity(Website251772.class).setup().get();

    /**
     * A banner network with no ad to show.
     */
    static final class UnreadyNetwork extends AdNetwork {
        /**
         * Reporting not ready is enough to make show refuse, even though fillView would succeed.
         */
        @Override
        protected boolean isReady() { return false; }

        @Override
        protected boolean fillView(final Activity activity, final View v) { return true; }

        @Override
        protected int getLayoutId() { return R.layout.ad_banner; }
    }

    @Test
    public void aScreenOpensOnceItsInterstitialCloses() {
        // Setup is expected to have loaded an interstitial already. The test keeps a reference
        // before dispatch clears the field.
        final InterstitialAd loaded = AdDispatcher.interstitialHelper.interstitialAd;
        assertTrue(loaded.isLoaded());
        final boolean[] ran = new boolean[1];

        // Under test the ad shows and closes within the call, so the action has already run when
        // dispatch returns.
        AdDispatcher.dispatch(screen, new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
                // The ad is no longer loaded inside the action, which shows the action ran after
                // the ad was used.
                assertFalse(loaded.isLoaded());
            }
        });
        assertTrue(ran[0]);
        // Afterwards both the helper's ad and the shared active context are cleared.
        assertNull(AdDispatcher.interstitialHelper.interstitialAd);
        assertNull(InterstitialHelperBase.activeContext);

        // With no interstitial loaded the action runs at once.
        ran[0] = false;
        AdDispatcher.dispatch(screen, () -> ran[0] = true);
        assertTrue(ran[0]);
    }

    @Test
    public void aFailedLoadEndsLoadingAndClearsTheAd() {
        final AdMobInterstitialHelper helper = new AdMobInterstitialHelper();
        // The helper is put into a mid-load state by hand, so the failure callback has a loading
        // flag and an ad to clear. These asserts never examine the error code argument.
        helper.loading = true;
        helper.interstitialAd = new InterstitialAd(screen);

        new InterstitialAdListener(helper).onAdFailedToLoad(3);
        assertFalse(helper.loading);
        assertNull(helper.interstitialAd);
        // Once the failure has cleared the ad, load can start again and produces a loaded ad.
        helper.load(screen);
        assertTrue(helper.interstitialAd.isLoaded());
    }

    @Test
    public void showAddsNothingWithoutAContainerOrAReadyNetwork() {
        // With no container, show returns false.
        assertFalse(new AdNetworkA().show(screen, null, ContentAnimation.NONE));
        final LinearLayout container = new LinearLayout(screen);
        assertFalse(new UnreadyNetwork().show(screen, container, ContentAnimation.UP));
        // A refused show leaves the container without children.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void theBannerSlidesAwayAfterTwentySeconds() {
        // Both directions are checked, and only the sign of the final translation differs.
        for (ContentAnimation direction : new ContentAnimation[] { ContentAnimation.UP, ContentAnimation.DOWN }) {
            final LinearLayout container = new LinearLayout(screen);
            assertTrue(new AdNetworkA().show(screen, container, direction));
            final View ad = container.getChildAt(0);

            // At 19.9 s nothing has been animated yet. Advancing to 20.6 s in total passes the 20
            // s point, and the view is then GONE.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19900));
            assertTrue(shadowOf(ad).getAnimations().isEmpty());
            assertEquals(View.VISIBLE, ad.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            assertEquals(View.GONE, ad.getVisibility());

            // The recorded animation is replayed by hand. It is initialized with a 100x50 size and
            // a 100x50 parent, then sampled at start and again 1 s later, which assumes the slide
            // is over by then.
            final Animation slide = shadowOf(ad).getAnimations().get(0);
            slide.reset();
            slide.initialize(100, 50, 100, 50);
            final long now = AnimationUtils.currentAnimationTimeMillis();
            final Transformation end = new Transformation();
            slide.getTransformation(now, end);
            slide.getTransformation(now + 1000, end);
            final float[] values = new float[9];
            end.getMatrix().getValues(values);
            // Given a height of 50, UP must end at -50 and DOWN at +50, which moves the banner its
            // full height.
            assertEquals(direction == ContentAnimation.UP ? -50f : 50f, values[Matrix.MTRANS_Y], 0.01f);
            assertEquals(View.GONE, ad.getVisibility());
        }
    }

    @Test
    public void offlineTheBannerStays() {
        final ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen counts as offline. The banner still shows but never
        // slides away, even after 21 s.
        shadowOf(manager).setActiveNetworkInfo(null);
        final LinearLayout container = new LinearLayout(screen);

        assertTrue(new AdNetworkA().show(screen, container, ContentAnimation.DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(shadowOf(container.getChildAt(0)).getAnimations().isEmpty());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
    }

    @Test
    public void aGoneViewIsNotAnimated() {
        final View view = new View(screen);
        view.setVisibility(View.GONE);
        // run is called directly, as a posted Runnable would be. A GONE view gets no animation
        // started.
        new AnimationStarter(view, new TranslateAnimation(0, 0, 0, 10)).run();
        assertTrue(shadowOf(view).getAnimations().isEmpty());
    }

    @Test
    public void fallbacksStartFromTheFirstAfterAReset() {
        final FallbackAdManager manager = new FallbackAdManager();
        // fallbackIndex is static, so it is reset first to clear whatever earlier tests left
        // behind.
        manager.resetFallbackIndex();
        manager.showNextFallback(screen, null);
        // A null container leaves the index at 0, so nothing advances when there is nowhere to put
        // an ad.
        assertEquals(0, (int) ReflectionHelpers.getStaticField(FallbackAdManager.class, "fallbackIndex"));

        final LinearLayout container = new LinearLayout(screen);
        manager.showNextFallback(screen, container);
        manager.showNextFallback(screen, container);
        // Each call with a container moves the index up by one, from 0 to 2 here, although neither
        // call added a child.
        assertEquals(2, (int) ReflectionHelpers.getStaticField(FallbackAdManager.class, "fallbackIndex"));
        assertEquals(0, container.getChildCount());

        // prepare also sets the shared fallback index back to 0.
        AdDispatcher.prepare();
        assertEquals(0, (int) ReflectionHelpers.getStaticField(FallbackAdManager.class, "fallbackIndex"));
    }
}
