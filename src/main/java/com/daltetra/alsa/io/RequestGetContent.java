/*
 * Fetches one content item by id through a POST and parses the XML reply into a list of per-locale
 * ContentDM versions using Android SAX listeners. Versions come from two places under data: each
 * miscellany I18N element, which may contain nested sections, and each condition I18N element,
 * which takes its title from a sibling VignName value. Listeners share the fields mContent,
 * mSection and mConditionTitle as the current objects being filled, and they append finished
 * versions to mContentVersions in document order. After the parse, the status block decides
 * whether that list or null becomes mResponse.
 */
package com.daltetra.alsa.io;

import android.content.Context;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.daltetra.alsa.datamodel.ContentDM;
import com.daltetra.alsa.datamodel.SectionDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.StatusDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class RequestGetContent extends Request {
    public static final String TAG = RequestGetContent.class.getSimpleName();

    public interface ERROR_CODES {
    }

    /**
     * These are ids for the contentId argument. ADVANTAGES and BUSPLUS_ADVANTAGES share the value
     * "39", so both fetch the same item, and BUSPLUS_TERMS is the id that RequestGetCondiciones
     * sends.
     */
    public static final String COMPANY_INFORMATION = "4";

    public static final String ADVANTAGES = "39";

    public static final String BUSPLUS_ADVANTAGES = "39";

    public static final String BUSPLUS_WHAT = "40";

    public static final String BUSPLUS_POINTS = "41";

    public static final String BUS_PLUS_VISA_CARD = "10000471";

    public static final String YOUR_BUS_PLUS_POINTS = "10000467";

    public static final String YOUR_BUS_PLUS_CLUB = "10000464";

    public static final String BUS_PLUS_PARTNERS = "10000474";

    public static final String BUSPLUS_CONDITIONS = "Id_CondicionesCompra";

    public static final String BUSPLUS_PRIVACITY = "Id_PoliticaPrivacidad";

    public static final String BUSPLUS_TERMS = "Id_ContratoYCondicionesBusPlus";

    /**
     * The miscelanea and condicion blocks reuse the LOCALE and CUERPO names, but they sit on
     * different paths, so their listeners do not collide.
     */
    private interface TAGS_CONTENT {
        String MISCELANEA = "miscelanea";
        String HIJO_MISCELANEA = "VCMCONT-A-MISCELANEA-I18N";

        String LOCALE = "locale";
        String TITULO = "titulo";
        String CUERPO = "cuerpo";
        String IMAGEN = "imagen";
        String TITULO_IMAGEN = "imagen_title";
        String ENTRADILLA = "entradilla";
        String CONDICION = "condicion";
        String HIJO_CONDICION = "VCMCONT-A-CONDICIONES-I18N";
    }

    /**
     * These names sit inside each section of a miscellany version. The exception is
     * TITULO_CONDICION, which sits directly under condicion.
     */
    private interface TAGS_SECTION {
        String SECCION = "VCMCONT-A-SECCION-I18N";

        String TITULO = "seccion_titulo";
        String IMAGEN = "seccion_imagen";
        String CUERPO = "seccion_cuerpo";
        String TITULO_CONDICION = "VignName";

    }

    private StatusDM mStatus;

    /**
     * Every parsed version from both blocks is appended here in document order, and this list is
     * the success result.
     */
    private ArrayList<ContentDM> mContentVersions;
    /**
     * This is the version currently being filled. The miscelanea and condicion listeners both use
     * it, and since their elements never nest, one current object is enough.
     */
    private ContentDM mContent;
    private SectionDM mSection;
    /**
     * This title is read from VignName and stamped on each condition version as it ends. It is not
     * reset between versions.
     */
    private String mConditionTitle;

    public RequestGetContent(Context context, int requestId,
                             String contentId, RequestListener requestListener) {
        mContentVersions = new ArrayList<ContentDM>();

        mContext = context;
        mRequestId = requestId;
        mRequestListener = requestListener;

        // The parameters go into mHashMapParamsJSON rather than mParams, as RequestGetCondiciones
        // uses, while the reply is still parsed as XML below.
        mIsJSON = false;
        mIsJSONRequest = true;
        mPost = true;

        mHashMapParamsJSON.put("action", "getContentById");
        mHashMapParamsJSON.put("id", contentId);

        SessionDM sessionDM = SessionDM.getInstance();

        mHashMapParamsJSON.put("jsessionid", sessionDM.getSessionId());

    }

    @Override
    protected void prepareResponse() {
        RootElement rootElement = new RootElement("alsa_mobile");

        Element rootStatus = rootElement.getChild("status");
        // mStatus is created only when a status element starts, so a reply without one leaves it
        // null and ends as ERROR.
        rootStatus.setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                mStatus = new StatusDM();
            }
        });
        rootStatus.getChild("status_code").setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        // A non-numeric code throws out of Xml.parse and ends in the catch as
                        // EXCEPTION.
                        mStatus.setCode(Integer.parseInt(body));
                    }
                });
        rootStatus.getChild("status_msg").setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mStatus.setMessage(body);
                    }
                });

        // All listeners are wired before the parse call below. The two blocks can be registered in
        // either order because their paths differ.
        Element miscelaneaSection = rootElement.getChild("data").getChild(
                TAGS_CONTENT.MISCELANEA).getChild(TAGS_CONTENT.HIJO_MISCELANEA);

        setMiscelaneaListeners(miscelaneaSection);

        // This stops at condicion itself, because VignName hangs directly under it while the
        // per-locale versions are one level deeper.
        Element condicionSection = rootElement.getChild("data").getChild(
                TAGS_CONTENT.CONDICION);
        setCondicionListeners(condicionSection);

        try {
            Xml.parse(mResponseText, rootElement.getContentHandler());

            if (mStatus != null) {
                // The XML success code becomes CORRECT, and any other server code is passed
                // through. A success reply with neither block yields CORRECT and an empty list.
                if (mStatus.getCode() == RESPONSE_CODES.CORRECT_XML) {
                    mResponseCode = RESPONSE_CODES.CORRECT;
                    mResponse = mContentVersions;

                } else {
                    mResponseCode = mStatus.getCode();
                    mResponse = null;
                }
            } else {

                mResponseCode = RESPONSE_CODES.ERROR;
                mResponse = null;
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            mResponseCode = RESPONSE_CODES.EXCEPTION;
        }
    }

    /**
     * Each VCMCONT-A-MISCELANEA-I18N element becomes one ContentDM: it is created at its start,
     * filled by the child text listeners, and added to mContentVersions at its end. For example, a
     * reply with an es version followed by an en version gives a list of two in that order.
     */
    private void setMiscelaneaListeners(Element header) {
        header.setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                mContent = new ContentDM();
            }
        });

        header.setEndElementListener(new EndElementListener() {

            @Override
            public void end() {
                mContentVersions.add(mContent);
            }
        });

        // Text listeners fire only for direct children with these exact names, and a repeated name
        // overwrites the earlier value.
        header.getChild(TAGS_CONTENT.LOCALE).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mContent.setLocale(body);

                    }
                });

        header.getChild(TAGS_CONTENT.TITULO).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mContent.setTitle(body);
                    }
                });

        header.getChild(TAGS_CONTENT.CUERPO).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mContent.setBody(body);
                    }
                });

        header.getChild(TAGS_CONTENT.IMAGEN).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mContent.setImage(body);
                    }
                });

        header.getChild(TAGS_CONTENT.TITULO_IMAGEN)
                .setEndTextElementListener(new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mContent.setImageTitle(body);
                    }
                });

        header.getChild(TAGS_CONTENT.ENTRADILLA).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mContent.setIntro(body);
                    }
                });

        // Sections nest inside a version. Each one is created at its start and attached to the
        // current mContent at its end, which keeps the sections in document order.
        Element sectionHeader = header.getChild(TAGS_SECTION.SECCION);
        sectionHeader.setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                mSection = new SectionDM();
            }
        });

        sectionHeader.setEndElementListener(new EndElementListener() {

            @Override
            public void end() {
                // mContent here is the version still open around this section, created by the
                // start listener of the enclosing element.
                mContent.addSection(mSection);
            }
        });

        sectionHeader.getChild(TAGS_SECTION.TITULO).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mSection.setTitle(body);
                    }
                });

        sectionHeader.getChild(TAGS_SECTION.IMAGEN).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mSection.setImage(body);
                    }
                });

        sectionHeader.getChild(TAGS_SECTION.CUERPO).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mSection.setBody(body);
                    }
                });
    }

    /**
     * Condition versions follow the same create, fill and append cycle as miscellany ones, but
     * they take their title from the shared VignName value instead of from a child element.
     */
    private void setCondicionListeners(Element header) {

        header.getChild(TAGS_SECTION.TITULO_CONDICION)
                .setEndTextElementListener(new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mConditionTitle = body;
                    }
                });

        // Repeated getChild calls with the same name return the same android.sax element, so the
        // start, end and child listeners below all attach to one VCMCONT-A-CONDICIONES-I18N node.
        header.getChild(TAGS_CONTENT.HIJO_CONDICION).setStartElementListener(
                new StartElementListener() {

                    @Override
                    public void start(Attributes attributes) {
                        mContent = new ContentDM();
                    }
                });

        header.getChild(TAGS_CONTENT.HIJO_CONDICION).setEndElementListener(
                new EndElementListener() {

                    @Override
                    public void end() {
                        // The title is applied at the end of each version, so VignName must come
                        // before that end tag to reach it. A later VignName affects only the
                        // versions that follow, and a version ending before any VignName gets
                        // null.
                        mContent.setTitle(mConditionTitle);
                        mContentVersions.add(mContent);
                    }
                });

        header.getChild(TAGS_CONTENT.HIJO_CONDICION)
                .getChild(TAGS_CONTENT.LOCALE)
                .setEndTextElementListener(new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mContent.setLocale(body);

                    }
                });

        header.getChild(TAGS_CONTENT.HIJO_CONDICION)
                .getChild(TAGS_CONTENT.CUERPO)
                .setEndTextElementListener(new EndTextElementListener() {

                    @Override
                    public void end(String body) {
                        mContent.setBody(body);
                    }
                });
    }
}
