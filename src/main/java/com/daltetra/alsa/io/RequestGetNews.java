/*
 * Builds a getNews request asking for ten items, then parses the XML reply into a list of NewsDM
 * using Android SAX element listeners. The listeners share the fields mStatus and mNews. A status
 * start tag creates the StatusDM. Each noticia start tag creates a fresh NewsDM, its child
 * listeners fill it, and its end tag appends it to mNewsList. After Xml.parse returns, the XML
 * success code maps to CORRECT with the list as the response, and any other status code is passed
 * through. A missing status block gives ERROR, and a parse or number error gives EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.daltetra.alsa.datamodel.NewsDM;
import com.daltetra.alsa.datamodel.StatusDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.Attributes;

public class RequestGetNews extends Request
{
	public static final String TAG = RequestGetNews.class.getSimpleName();

	private interface TAGS_NEWS
	{
		String NEWS = "news";
		String NOTICIA = "noticia";

		String FECHA = "fechapublicacion";

		String NOTICIAS = "VCMCONT-A-NOTICIAS-I18N";
		String ID = "noticias_id";
		String TITULO = "titulo";
		String ENTRADILLA = "entradilla";
		String CUERPO = "cuerpo";
	}

	public interface ERROR_CODES
	{

	}

	/**
	 * Gets one NewsDM per completed noticia element; it is created in the constructor, so a reply
	 * with no news leaves it empty but not null.
	 */
	private ArrayList<NewsDM> mNewsList;
	/**
	 * Holds the item being parsed; the child listeners write into it, so they rely on the noticia
	 * start listener having run first.
	 */
	private NewsDM mNews;
	private StatusDM mStatus;

	public RequestGetNews(Context context, int id, RequestListener requestListener)
	{
		mNewsList = new ArrayList<NewsDM>();
		mContext = context;
		mRequestId = id;

		mRequestListener = requestListener;

		mParams.add(new BasicNameValuePair("action", "getNews"));
		// The item count is fixed at ten per request and sent as a plain name/value parameter.
		mParams.add(new BasicNameValuePair("number", "10"));
	}

	@Override
	protected void prepareResponse()
	{
		RootElement root = new RootElement("alsa_mobile");

		Element status = root.getChild("status");
		Element data = root.getChild("data");

		// mStatus is created only when a status element appears, which is how the code after
		// parsing tells whether one was seen.
		status.setStartElementListener(new StartElementListener()
		{
			@Override
			public void start(Attributes attr)
			{
				mStatus = new StatusDM();
			}
		});

		status.getChild("status_code").setEndTextElementListener(new EndTextElementListener()
		{
			@Override
			public void end(String string)
			{
				// Non-numeric status text throws NumberFormatException, which stops parsing and is
				// caught below as EXCEPTION.
				mStatus.setCode(Integer.parseInt(string));
			}
		});

		status.getChild("status_msg").setEndTextElementListener(new EndTextElementListener()
		{
			@Override
			public void end(String string)
			{
				mStatus.setMessage(string);
			}
		});

		data.getChild(TAGS_NEWS.NEWS).getChild(TAGS_NEWS.NOTICIA).setStartElementListener(new StartElementListener()
		{
			@Override
			public void start(Attributes attr)
			{
				mNews = new NewsDM();
			}
		});

		data.getChild(TAGS_NEWS.NEWS).getChild(TAGS_NEWS.NOTICIA).setEndElementListener(new EndElementListener()
		{
			@Override
			public void end()
			{
				// The item is added once, at its end tag, so it is listed even if some child
				// elements were absent and their setters never ran.
				mNewsList.add(mNews);
			}
		});

		data.getChild(TAGS_NEWS.NEWS).getChild(TAGS_NEWS.NOTICIA).getChild(TAGS_NEWS.FECHA).setEndTextElementListener(new EndTextElementListener()
		{
			@Override
			public void end(String string)
			{
				// The text is read as epoch milliseconds into a Calendar for the default time
				// zone; non-numeric text throws and aborts the whole parse.
				Calendar date = Calendar.getInstance();
				date.setTimeInMillis(Long.parseLong(string));
				mNews.setDate(date);
			}
		});

		// Id, title, intro and body sit one level deeper, under the VCMCONT-A-NOTICIAS-I18N child
		// of each noticia, not directly under it.
		data.getChild(TAGS_NEWS.NEWS).getChild(TAGS_NEWS.NOTICIA).getChild(TAGS_NEWS.NOTICIAS).getChild(TAGS_NEWS.ID)
				.setEndTextElementListener(new EndTextElementListener()
				{
					@Override
					public void end(String string)
					{
						mNews.setId(string);
					}
				});

		data.getChild(TAGS_NEWS.NEWS).getChild(TAGS_NEWS.NOTICIA).getChild(TAGS_NEWS.NOTICIAS).getChild(TAGS_NEWS.TITULO)
				.setEndTextElementListener(new EndTextElementListener()
				{
					@Override
					public void end(String string)
					{
						mNews.setTitle(string);
					}
				});

		data.getChild(TAGS_NEWS.NEWS).getChild(TAGS_NEWS.NOTICIA).getChild(TAGS_NEWS.NOTICIAS).getChild(TAGS_NEWS.ENTRADILLA)
				.setEndTextElementListener(new EndTextElementListener()
				{
					@Override
					public void end(String string)
					{
						mNews.setIntro(string);
					}
				});

		data.getChild(TAGS_NEWS.NEWS).getChild(TAGS_NEWS.NOTICIA).getChild(TAGS_NEWS.NOTICIAS).getChild(TAGS_NEWS.CUERPO)
				.setEndTextElementListener(new EndTextElementListener()
				{
					@Override
					public void end(String string)
					{
						mNews.setBody(string);
					}
				});

		try
		{
			Xml.parse(mResponseText, root.getContentHandler());
			// Reaching this point means the whole document parsed; a null mStatus means no status
			// element was found.
			if (mStatus != null)
			{
				// The server reports success as status code 0
				if (mStatus.getCode() == RESPONSE_CODES.CORRECT_XML)
				{
					mResponseCode = RESPONSE_CODES.CORRECT;
					mResponse = mNewsList;
				}
				else
				{
					mResponseCode = mStatus.getCode();
					mResponse = null;
				}
			}
			else
			{
				mResponseCode = RESPONSE_CODES.ERROR;
				mResponse = null;
			}
		}
		catch (Exception e)
		{
			// On an exception only the code is set, and mResponse keeps whatever value it already
			// had.
			Log.e(TAG, e.getMessage());
			mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}
}
