/*
 * Checks that GCDomainHelper, with no game config, picks its host from the domain mode given to
 * init and from the boolean flag, and reports that mode back.
 */
package com.quaveza.gcenter.base.helper;

import com.quaveza.gcenter.sdk.GCParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GCDomainHelperTest {

    @Test
    public void hostFollowsModeWithoutGameConfig() {
        GCDomainHelper.init(GCParams.GCDomain.DOMAIN_XK);
        assertEquals(GCParams.GCDomain.DOMAIN_XK, GCDomainHelper.getGameApiDomainMode());
        assertEquals("domain-c.example", GCDomainHelper.getDomainHost(true));
        // Re-initialising switches the mode, and the host then differs between the two flag
        // values.
        GCDomainHelper.init(GCParams.GCDomain.DOMAIN_NZ);
        assertEquals("domain-a.example", GCDomainHelper.getDomainHost(false));
        assertEquals("domain-e.example", GCDomainHelper.getDomainHost(true));
    }
}
