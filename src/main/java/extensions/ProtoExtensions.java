package extensions;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.i_2;
import kotlin.reflect.jvm.internal.impl.protobuf.z_2;

import pg.b_2;
import pg.d_2;
import pg.g_2;
import pg.l_2;
import pg.n_2;
import pg.q_2;
import pg.s_2;
import pg.u_2;

public final class ProtoExtensions {
    public static final i_2.f_2<d_2, List<b_2>> dListExtension;
    public static final i_2.f_2<pg.i_2, List<b_2>> iListExtension;
    public static final i_2.f_2<pg.c_2, List<b_2>> classListExtension;
    public static final i_2.f_2<g_2, List<b_2>> gListExtension;
    public static final i_2.f_2<l_2, Integer> intExtension;
    public static final i_2.f_2<n_2, List<b_2>> nListExtension;
    public static final i_2.f_2<n_2, List<b_2>> nListExtension2;
    public static final i_2.f_2<n_2, List<b_2>> nListExtension3;
    public static final i_2.f_2<n_2, b_2.b_3.c_2> nCategoryExtension;
    public static final i_2.f_2<q_2, List<b_2>> qListExtension;
    public static final i_2.f_2<s_2, List<b_2>> sListExtension;
    public static final i_2.f_2<u_2, List<b_2>> uListExtension;

    /**
     * Passes each of the twelve static fields to the registry exactly once. A field added above
     * must also be added here, or it is never passed.
     */
    public static void registerAllExtensions(kotlin.reflect.jvm.internal.impl.protobuf.g_2 registry) {
        registry.a(intExtension);
        registry.a(classListExtension);
        registry.a(dListExtension);
        registry.a(iListExtension);
        registry.a(nListExtension);
        registry.a(nListExtension2);
        registry.a(nListExtension3);
        registry.a(nCategoryExtension);
        registry.a(gListExtension);
        registry.a(uListExtension);
        registry.a(qListExtension);
        registry.a(sListExtension);
    }

    static {
        // The fields are final and set in this static block. The block runs before
        // registerAllExtensions can be called, so none of them is null there.
        z_2.b_2 messageType = z_2.b_2.MESSAGE;
        intExtension = i_2.j(l_2.G(), 0, null, null, 151, z_2.b_2.INT32, Integer.class);
        classListExtension = i_2.i(pg.c_2.v0(), b_2.v(), null, 150, messageType, false, b_2.class);
        dListExtension = i_2.i(d_2.D(), b_2.v(), null, 150, messageType, false, b_2.class);
        iListExtension = i_2.i(pg.i_2.X(), b_2.v(), null, 150, messageType, false, b_2.class);
        // A number may repeat across first-argument types: 150 appears eight times. For n_2,
        // though, the values 150, 151, 152 and 153 are each used only once.
        nListExtension = i_2.i(n_2.V(), b_2.v(), null, 150, messageType, false, b_2.class);
        nListExtension2 = i_2.i(n_2.V(), b_2.v(), null, 152, messageType, false, b_2.class);
        nListExtension3 = i_2.i(n_2.V(), b_2.v(), null, 153, messageType, false, b_2.class);
        nCategoryExtension = i_2.j(n_2.V(), b_2.b_3.c_2.H(), b_2.b_3.c_2.H(), null, 151, messageType, b_2.b_3.c_2.class);
        gListExtension = i_2.i(g_2.z(), b_2.v(), null, 150, messageType, false, b_2.class);
        uListExtension = i_2.i(u_2.E(), b_2.v(), null, 150, messageType, false, b_2.class);
        qListExtension = i_2.i(q_2.U(), b_2.v(), null, 150, messageType, false, b_2.class);
        sListExtension = i_2.i(s_2.G(), b_2.v(), null, 150, messageType, false, b_2.class);
    }
}
