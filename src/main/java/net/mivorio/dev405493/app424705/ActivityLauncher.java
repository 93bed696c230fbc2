package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Starts activities, either from an intent or by class name.
 */
public final class ActivityLauncher {

    /**
     * prepare runs before dispatch; the intent is not started directly but handed to AdDispatcher
     * as an ActivityIntentAction.
     */
    public static void startIntent(final Activity activity, final Intent intent) {
        AdDispatcher.prepare();
        AdDispatcher.dispatch(activity, new ActivityIntentAction(activity, intent));
    }

    public static void launchActivity(final Activity activity, final String contentName, final String activityName) {
        final String packageName = activity.getPackageName();
        // contentName is relative to the app package; e.g. package "a.b" and contentName "Main"
        // give "a.b.Main".
        final String specifiedClassName = packageName + "." + contentName;

        try {
            // Reflect the class name provided.
            // Possibly throws: ClassNotFoundException
            final Class<?> activityClass = Class.forName(specifiedClassName);

            // We have a loaded class. Either it is a descendant of Activity and
            // we start an Intent for it, or it is an arbitrary class which we
            // instantiate and whose runIntent method we invoke with the activity.

            if (Activity.class.isAssignableFrom(activityClass)) {
                // This is an Activity class. Start using an Intent.
                final Intent intent = new Intent(activity, activityClass);

                // Clear the activities above an existing instance of the launched activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startIntent(activity, intent);
            } else {
                // Construct an object of the type we attempted to reflect.
                final Object instance = activityClass.newInstance();

                // Find a method called "runIntent" to run with the instance and pass a
                // reference to the currently executing activity.
                final Method[] methods = activityClass.getDeclaredMethods();

                // Every declared method named runIntent is invoked, overloads included, each with
                // the activity as its single argument.
                for (Method method : methods) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            // An exception thrown inside runIntent is swallowed, and the loop goes
                            // on to the next match.
                            method.invoke(instance, activity);
                        } catch (InvocationTargetException ite) {
                            // Ignored.
                        }
                    }
                }
            }
        } catch (ClassNotFoundException cnfex) {
            // An unknown class ends the call with nothing started and nothing thrown; the message
            // is logged.
            final String errorMessage = "Unknown class '" + specifiedClassName + "' for '" +
                    activityName + "' activity.";
            Log.e("ActivityLauncher", errorMessage);
        } catch (InstantiationException iex) {
            Log.e("ActivityLauncher", "Cannot create '" + specifiedClassName + "'.", iex);
        } catch (IllegalAccessException iae) {
            Log.e("ActivityLauncher", "Cannot create '" + specifiedClassName + "'.", iae);
        }
    }
}
