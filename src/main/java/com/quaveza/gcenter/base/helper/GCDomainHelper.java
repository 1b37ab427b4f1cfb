/*
 * Resolves the game API host. init reads GAME_API_DOMAIN_MODE from a BuildConfig class by
 * reflection: "1" gives HYX, "2" XK, "3" CL. An empty value or a failed read keeps the given
 * default, and any other value forces NZ. getDomainHost maps the stored mode to its host string,
 * falling back to the NZ host. Before init the mode is NZ.
 */
package com.quaveza.gcenter.base.helper;

import android.text.TextUtils;
import android.util.Log;

import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.utils.ReflectUtils;

@SuppressWarnings("all")
public class GCDomainHelper {

    private static final String DOMAIN_NZ = "domain-a.example";

    private static final String DOMAIN_HYX = "domain-b.example";

    private static final String DOMAIN_XK = "domain-c.example";

    private static final String DOMAIN_CL = "domain-d.example";

    private static final String CONFIG_CLASS = "com.heitu.open.game.BuildConfig";

    private static final String DOMAIN_QTT = "domain-e.example";

    public static String getDomainHost(boolean ignoreSpecific){
        // With ignoreSpecific true and NZ mode, the QTT host is returned instead. Enum constants
        // are compared by identity.
        if (ignoreSpecific
                && GCParams.GCDomain.DOMAIN_NZ == gameApiDomainMode) return DOMAIN_QTT;
        switch (gameApiDomainMode) {
            // In a switch on the enum, the case labels name GCDomain constants, while each return
            // yields the String host constant of the same name.
            case DOMAIN_HYX:
                return DOMAIN_HYX;
            case DOMAIN_CL:
                return DOMAIN_CL;
            case DOMAIN_XK:
                return DOMAIN_XK;
        }
        //默认
        return DOMAIN_NZ;
    }

    public static GCParams.GCDomain getGameApiDomainMode() {
        return gameApiDomainMode;
    }

    private static GCParams.GCDomain gameApiDomainMode = GCParams.GCDomain.DOMAIN_NZ;

    public static void init(GCParams.GCDomain defaultDomain) {
        gameApiDomainMode = defaultDomain;
        String domain = null;
        try {
            // A missing class or field raises an exception. domain then stays null, so the default
            // below applies.
            domain = ReflectUtils.reflect(CONFIG_CLASS).field("GAME_API_DOMAIN_MODE").get();
        } catch (Exception e) {
            Log.i("GCenterSdk-Log","游戏主体未解析，默认0");
        }
        if (TextUtils.isEmpty(domain)) gameApiDomainMode = defaultDomain;
        else if (domain.equals("1")) gameApiDomainMode = GCParams.GCDomain.DOMAIN_HYX;
        else if (domain.equals("2")) gameApiDomainMode = GCParams.GCDomain.DOMAIN_XK;
        else if (domain.equals("3")) gameApiDomainMode = GCParams.GCDomain.DOMAIN_CL;
        else gameApiDomainMode = GCParams.GCDomain.DOMAIN_NZ;
    }
}
