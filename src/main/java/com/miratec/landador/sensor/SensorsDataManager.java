/*
 * Configures the SensorsDataAPI analytics SDK and its A/B testing add-on, then routes event,
 * profile, screen and A/B calls through one eagerly created instance. init must run first: it
 * stores the UserRepository that registerSuperProperties reads, starts the SDK before any
 * sharedInstance call, and sets the user's identity. trackViewScreen reports a screen, then walks
 * the given view tree and attaches a descriptive property to each clickable view. The A/B helpers
 * are static and wrap the caller's listener so a null listener is tolerated.
 */
package com.miratec.landador.sensor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.belvatix.be.model.AppFlag;
import cn.belvatix.be.model.sa.Names;
import cn.belvatix.be.model.subscription.SubscriptionStatus;

import com.miratec.base.user.UserRepository;
import com.miratec.landador.util.LanguageManager;
import com.miratec.landador.util.TimeUtil;
import com.orhanobut.logger.Logger;
import com.sensorsdata.abtest.OnABTestReceivedData;
import com.sensorsdata.abtest.SensorsABTest;
import com.sensorsdata.abtest.SensorsABTestConfigOptions;
import com.sensorsdata.abtest.SensorsABTestExperiment;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SAViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @Function: 埋点统计大管家
 */
public class SensorsDataManager {
    /**
     * Built at class load, so getInstance never returns null and needs no lazy-init locking.
     */
    private static final SensorsDataManager ourInstance = new SensorsDataManager();

    public static SensorsDataManager getInstance() {
        return ourInstance;
    }

    private SensorsDataManager() {
    }

    private static final String TAG = "SensorsDataManager";
    /**
     * Set by init and read by registerSuperProperties; while it is null, member status falls back
     * to Unsubscribed.
     */
    public UserRepository userRepository;

    /**
     * 初始化神策sdk
     */
    public void init(Context context, String android_sensors_uri, String channel, UserRepository userRepository) {
        this.userRepository = userRepository;
        SAConfigOptions saConfigOptions = new SAConfigOptions(android_sensors_uri);
        saConfigOptions.setAutoTrackEventType(7);
        saConfigOptions.enableLog(false);
        saConfigOptions.enableJavaScriptBridge(true);

        // 是否开启点击图
        saConfigOptions.enableHeatMap(true);

        // 是否开启可视化全埋点
        saConfigOptions.enableVisualizedAutoTrack(true);

        // Must come before the sharedInstance calls below, which use the started SDK.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);


        // A positive user id means a signed-in user, who is logged in with the id as a string;
        // otherwise the device id becomes the distinct id; with a null repository neither call is
        // made.
        if (userRepository != null && userRepository.getUserId() > 0) {
            login(userRepository.getUserId() + "");
        } else if (userRepository != null) {
            SensorsDataAPI.sharedInstance().identify(userRepository.getDeviceId());
        }
        // Runs after identification, so member status reflects the repository stored above.
        registerSuperProperties(context);
        // Installation-tracking failures are printed and swallowed, so the A/B SDK still starts.
        try {
            JSONObject properties = new JSONObject();
            properties.put("downloadChannel", channel);
            SensorsDataAPI.sharedInstance(context)
                    .trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A failure starting the A/B SDK is printed and swallowed, leaving analytics already
        // running.
        try {
            SensorsABTest.startWithConfigOptions(context, new SensorsABTestConfigOptions("https://abtest-aws-us-east-01.saas.sensorsdata.com/api/v2/abtest/online/results?project-key=YOUR_PROJECT_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerSuperProperties(Context context) {
        try {
            JSONObject object = new JSONObject();
            object.put("platformType", Names.PlatformType.Android.name());
            object.put("appName", AppFlag.LANDADOR.getName());
            object.put("localTimezone", TimeUtil.INSTANCE.getDefaultTimeZoneId());
            object.put("language", LanguageManager.INSTANCE.getLanguage((context)).getValue());
            // Logged-in users get a status mapped from their prime status by SensorsUtil; everyone
            // else, including when userRepository is null, is reported as Unsubscribed.
            if (userRepository != null && userRepository.getUserId() > 0) {
                object.put("memberStatus", SensorsUtil.INSTANCE.reportMemberStatus(userRepository.getPrimeStatus()));
            } else {
                object.put("memberStatus", SubscriptionStatus.MemberStatus.Unsubscribed.name());
            }
            // The SDK attaches super properties to later events, so a change in language or
            // subscription shows up only after this is called again.
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The name, default and timeout go straight to the SDK; the result reaches listener only when
     * it is non-null.
     */
    public static <T> void fastFetchABTest(String experimentName, T defaultValue, int timeoutMills, OnABTestReceivedData<T> listener) {
        //timeoutMills 毫秒
        SensorsABTest.shareInstance().fastFetchABTest(experimentName, defaultValue, timeoutMills, new OnABTestReceivedData<T>() {
            @Override
            public void onResult(T t) {
                if (listener != null) {
                    listener.onResult(t);
                }
            }
        });
    }


    /**
     * Returns without fetching or calling callback when the name is null or empty or when there
     * are no properties.
     */
    public static <T> void propertyABTest(String experimentName, T defaultValue, Map<String, Object> propertyMap, OnABTestReceivedData<T> callback) {
        if (experimentName == null || experimentName.isEmpty()) {
            Log.e(TAG, "propertyABTest name can not be null!!!!!");
            return;
        }
        if (propertyMap == null || propertyMap.isEmpty()) {
            Log.e(TAG, "propertyABTest propertyMap can not be null!!!!!");
            return;
        }
        SensorsABTestExperiment.ExperimentBuilder experimentBuilder = null;
        // Building and fetching share one try, so any failure is printed and callback is then
        // never invoked.
        try {
            experimentBuilder = SensorsABTestExperiment.newBuilder(experimentName, defaultValue);
            // Each value uses the addProperty overload that matches its runtime type; values of
            // any other type, including null, are skipped.
            for (Map.Entry<String, Object> item : propertyMap.entrySet()) {
                Object value = item.getValue();
                if (value instanceof CharSequence) {
                    experimentBuilder.addProperty(item.getKey(), (CharSequence) value);
                } else if (value instanceof Boolean) {
                    experimentBuilder.addProperty(item.getKey(), ((Boolean) value).booleanValue());
                } else if (value instanceof Number) {
                    experimentBuilder.addProperty(item.getKey(), (Number) value);
                } else if (value instanceof Date) {
                    experimentBuilder.addProperty(item.getKey(), (Date) value);
                } else if (value instanceof List) {
                    // Only String elements are kept; a list of "a", 3, "b" is sent as "a", "b".
                    List<Object> mList = (List<Object>) value;
                    List<String> strings = new ArrayList<>();
                    for (Object obj : mList) {
                        if (obj instanceof String) {
                            strings.add((String) obj);
                        }
                    }
                    experimentBuilder.addProperty(item.getKey(), strings);
                }
            }

            SensorsABTestExperiment experiment = experimentBuilder.create();
            SensorsABTest.shareInstance().fastFetchABTest(experiment, new OnABTestReceivedData<T>() {
                @Override
                public void onResult(T result) {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过事件Id上报埋点数据
     */
    public void track(String eventId, Map<String, Object> values) {
        JSONObject jsonObject = new JSONObject();
        // A null or empty map still sends the event, with an empty property object.
        if (values != null && values.size() > 0) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                // The try is per entry, so a value that JSONObject rejects drops only its own key.
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        SensorsDataAPI.sharedInstance().track(eventId, jsonObject);
    }

    /**
     * 上报用户参数
     */
    public void traceUserProperty(String key, Object value) {
        // SDK exceptions are printed and swallowed, so a profile update never interrupts the
        // caller.
        try {
            SensorsDataAPI.sharedInstance().profileSet(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void login(String loginId) {
        SensorsDataAPI.sharedInstance().login(loginId);
    }

    public void trackViewScreen(ViewGroup editLayout, String title, String urlPath) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            properties.put("$screen_name", urlPath);
            // The screen is identified only through the $title and $screen_name properties built
            // above.
            SensorsDataAPI.sharedInstance().trackViewScreen(null, properties);
            // Runs after the screen event and inside the same try, so a failure while walking the
            // views is swallowed too.
            setViewProperties(editLayout, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setViewProperties(ViewGroup editLayout, String title) {

        // Times the recursive walk with wall-clock milliseconds and logs the elapsed duration.
        long start = System.currentTimeMillis();
        Logger.d("SensorsDataManagersetViewProperties start : " + start);
        loopSetViewId(editLayout, title);

        long end = System.currentTimeMillis();

        Logger.d("SensorsDataManagersetViewProperties end - start : " + (end - start));

    }

    /**
     * Depth-first: only clickable or long-clickable views get properties, but children of
     * non-clickable containers are still visited. The property takes the form title/content/id;
     * title "Home" and a Button reading "OK" with id "btn_ok" give "Home/OK/btn_ok".
     */
    private void loopSetViewId(View view, String title) {

        if (view.isClickable() || view.isLongClickable()) {
            try {
                String viewProperty = title;
                if (view instanceof ImageView) {
                    // ImageViews are described by content description; a null description throws
                    // here, and the outer catch then skips the whole view.
                    viewProperty += "/" + ((ImageView) view).getContentDescription().toString();
                } else {
                    try {
                        // Empty text becomes "?"; if getContent throws, the content segment is
                        // left out, giving title/id.
                        String viewContent = getContent(view);
                        if (!TextUtils.isEmpty(viewContent)) {
                            viewProperty += "/" + viewContent;
                        } else {
                            viewProperty += "/?";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // A missing id also becomes "?", so a view with neither text nor id yields
                // "Home/?/?".
                String viewId = SAViewUtils.getViewId(view);
                if (!TextUtils.isEmpty(viewId)) {
                    viewProperty += "/" + viewId;
                } else {
                    viewProperty += "/?";
                }
                JSONObject elementProperty = new JSONObject();
                elementProperty.put("element_custom", viewProperty);
                elementProperty.put("$title", title);
                // $title is set as well, tying the element to its screen.
                SensorsDataAPI.sharedInstance().setViewProperties(view, elementProperty);
            } catch (Exception e) {
                // views that cannot be described are left without custom properties
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup editLayout = (ViewGroup) view;
            for (int i = 0; i < editLayout.getChildCount(); i++) {
                View v = editLayout.getChildAt(i);
                loopSetViewId(v, title);
            }
        }
    }

    private String getContent(View view) {
        CharSequence text = null;
        // Order matters: CheckBox, RadioButton and ToggleButton extend Button, and Button and
        // CheckedTextView extend TextView. Testing a supertype first would hide a more specific
        // branch, such as ToggleButton's on/off labels.
        if (view instanceof CheckBox) {
            text = ((CheckBox) view).getText();
        } else if (view instanceof RadioButton) {
            text = ((RadioButton) view).getText();
        } else if (view instanceof ToggleButton) {
            ToggleButton toggleButton = (ToggleButton) view;
            boolean isChecked = toggleButton.isChecked();
            if (isChecked) {
                text = toggleButton.getTextOn();
            } else {
                text = toggleButton.getTextOff();
            }
        } else if (view instanceof Button) {
            text = ((Button) view).getText();
        } else if (view instanceof CheckedTextView) {
            text = ((CheckedTextView) view).getText();
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText();
        }
        // Null or empty text yields "", which the caller turns into "?".
        if (!TextUtils.isEmpty(text)) {
            return text.toString();
        } else {
            return "";
        }
    }
}
