package app.platform;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The social agents (sign-in, share, invite; one BasePlatform a type) that the app registers, and the calls that the
 * native bridge makes on them. A type with no agent registered is not supported: its calls do nothing and report "no".
 */
public class AgentManager {
    private static final AgentManager INSTANCE = new AgentManager();
    private final SparseArray<BasePlatform> agents = new SparseArray<>();
    private final List<StringCallback> wxConfigCallbacks = new ArrayList<>();
    private final HashMap<Integer, HashMap<String, String>> loginResults = new HashMap<>();
    private Activity activity;

    public static AgentManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(BasePlatform agent) {
        agents.put(agent.getType(), agent);
    }

    private synchronized BasePlatform agent(int type) {
        return agents.get(type);
    }

    public void init() {
    }

    /** Told the WeChat app id once an agent knows it. */
    public synchronized void registerWxConfigCallback(StringCallback callback) {
        wxConfigCallbacks.add(callback);
    }

    public void activityOnCreate(Activity activity) {
        this.activity = activity;
    }

    public void activityOnResume(Activity activity) {
        this.activity = activity;
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public boolean isSupportSocialAgent(int type) {
        return agent(type) != null;
    }

    public boolean isInited(int type) {
        BasePlatform agent = agent(type);
        return agent != null && agent.isReady();
    }

    public boolean isLogined(int type) {
        BasePlatform agent = agent(type);
        return agent != null && agent.isAuthorized();
    }

    public void login(int type) {
        login(type, 0);
    }

    public void login(final int type, int mode) {
        BasePlatform agent = agent(type);
        if (agent == null) {
            return;
        }
        agent.login(new DataCallback() {
            @Override
            public void onResult(ReportData data) {
                HashMap<String, String> result = new HashMap<>();
                if (data != null) {
                    data.fillMap(result);
                }
                synchronized (AgentManager.this) {
                    loginResults.put(type, result);
                }
            }
        });
    }

    public synchronized HashMap<String, String> getLoginResult(int type) {
        HashMap<String, String> result = loginResults.get(type);
        return result == null ? new HashMap<String, String>() : result;
    }

    public void logout(int type) {
        BasePlatform agent = agent(type);
        if (agent != null) {
            agent.onLogout();
        }
        synchronized (this) {
            loginResults.remove(type);
        }
    }

    public HashMap<String, String> getUserInfo(int type) {
        BasePlatform agent = agent(type);
        return agent == null ? new HashMap<String, String>() : agent.getExtras();
    }

    public void setUserInfo(int type, HashMap<String, String> info) {
        BasePlatform agent = agent(type);
        if (agent != null) {
            agent.setExtras(info);
        }
    }

    public void updateUserInfo(int type, int value) {
        BasePlatform agent = agent(type);
        if (agent != null) {
            HashMap<String, String> values = new HashMap<>();
            values.put("value", String.valueOf(value));
            agent.setParams(values);
        }
    }

    /** Whether an agent takes invites (the params name it by "type"). */
    public boolean inviteEnable(HashMap<String, String> params) {
        return agent(typeOf(params)) != null;
    }

    public void invite(HashMap<String, String> params) {
        BasePlatform agent = agent(typeOf(params));
        if (agent != null) {
            agent.sendData(params, null);
        }
    }

    public void share(HashMap<String, String> params) {
        BasePlatform agent = agent(typeOf(params));
        if (agent != null) {
            agent.setParams(params);
            agent.doShare();
        }
    }

    public void askPeopleForSomething(int type, String[] people, String title, String message, int count) {
        BasePlatform agent = agent(type);
        if (agent != null) {
            agent.requestPermissions(count, people, title, message, null);
        }
    }

    public void launchPage(int type, String page, String extra) {
        BasePlatform agent = agent(type);
        if (agent != null) {
            HashMap<String, String> values = new HashMap<>();
            values.put("page", page);
            values.put("extra", extra);
            agent.sendData(values, null);
        }
    }

    public void launchMiniProgram(int type, String programId, String path) {
        launchPage(type, programId, path);
    }

    /** Opens the app of the agent's type, if it is installed. */
    public void openApplication(int type) {
        BasePlatform agent = agent(type);
        Activity current = activity;
        if (agent != null && agent.isInstalled() && current != null) {
            String packageName = agent.getExtras().get("package");
            Intent launch = packageName == null ? null
                    : current.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                current.startActivity(launch);
            }
        }
    }

    private static int typeOf(HashMap<String, String> params) {
        try {
            return params == null ? -1 : Integer.parseInt(String.valueOf(params.get("type")));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
