package tickets.ui;

import app.format.DateFormatter;
import app.format.DurationFormatter;
import app.format.QrCodeGenerator;
import app.format.StringUtils;
import app.tracking.AnalyticsTracker;
import app.ticket.model.ItineraryItem;
import app.ticket.model.TicketRealTimeInfoViewModel;
import utils.DimensionUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.DurationModel;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;
import com.daltetra.alsa.modules.dorrefen.presentation.views.ResumeHeaderCustomView;
import com.daltetra.alsa.modules.tickets.presentation.modals.QrDialogModal;
import com.daltetra.alsa.modules.tickets.presentation.modals.TicketExtrasDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * PagerAdapter for displaying a list of tickets.
 */
public class TicketPagerAdapter extends PagerAdapter {
    private static final Integer VISIBLE_ITEM_LIMIT = 1;
    /**
     * 30 min × 60 s × 1000 ms = 1800000. The long time difference is compared against this boxed
     * Integer.
     */
    private static final Integer BOARDING_WINDOW_MS = 1800000; // 30 minutos

    // region Dependencies

    /**
     * Application context used for inflating views and resolving resources.
     */
    private final Context context;
    /**
     * Formatter for dates used within tickets.
     */
    private final DateFormatter formatter;
    /**
     * The list of ticket items to render (each item will create a page).
     */
    private final List<ItineraryItem> tickets;
    /**
     * Listener interface to notify the owner of UI events.
     */
    private final TicketPagerListener listener;
    /**
     * Analytics abstraction used to track user interactions.
     */
    private final AnalyticsTracker analytics;
    /** endregion */

    /**
     * Dialog shown when the user taps the link to see the ticket's full list of extras.
     */
    private final TicketExtrasDialog ticketDialog;
    // region Views
    private TextView originText;
    private TextView priceText;
    private TextView serviceTypeText;
    private TextView departureTimeText;
    private TextView arrivalTimeText;
    private TextView departureStopText;
    private TextView arrivalStopText;
    private TextView durationText;
    private TextView originCityText;
    private TextView destinationCityText;
    private TextView typeText;
    private TextView codeText;
    private TextView platformText;
    private ConstraintLayout expiredLayout;
    private TextView destinationText;
    private ImageView qrImage;

    // QR / controls
    private View controlsView;
    private Button actionButton;
    private ResumeHeaderCustomView resumeHeader;

    // Status / alert panel
    private View statusBadge;
    private TextView alertText;
    private View dividerView;
    private TextView detailsValue;
    private TextView departureStationLink;
    private TextView arrivalStationLink;
    private TextView trackBusLink;
    private TextView statusLabel;

    // Extra details
    private ConstraintLayout detailsLayout;
    private TextView detailsText;
    private TextView detailsLabel;

    // Legs and extras
    private SpannableView primaryRouteView;
    private SpannableView secondaryRouteView;
    private SpannableView servicesView;

    // Wallet / note
    private TextView addToWalletLink;
    private TextView noteText;
    /** endregion */

    /**
     * Constructs a new TicketPagerAdapter.
     *
     * @param context   Android Context used to inflate views and access resources
     * @param mapper    Formatter for the ticket dates
     * @param tickets   List of tickets, each displayed on a separate page
     * @param listener  Listener for UI events
     * @param analytics Analytics tracker for event logging
     * @param dialog    Dialog for ticket extras (services)
     */
    public TicketPagerAdapter(Context context,
                              DateFormatter mapper,
                              List<ItineraryItem> tickets,
                              TicketPagerListener listener,
                              AnalyticsTracker analytics,
                              TicketExtrasDialog dialog) {
        // All dependencies are stored as passed. The tickets list is not copied, so later changes
        // to it affect getCount and new pages.
        this.context = context;
        this.formatter = mapper;
        this.tickets = tickets;
        this.listener = listener;
        this.analytics = analytics;
        this.ticketDialog = dialog;
    }

    // region Inflation

    /**
     * Looks up all views of the given page view.
     */
    private void bindViews(ViewGroup pageView) {
        originText = pageView.findViewById(R.id.detailOrigin);
        priceText = pageView.findViewById(R.id.detailPrice);
        serviceTypeText = pageView.findViewById(R.id.detailServiceType);
        departureTimeText = pageView.findViewById(R.id.detailDepartureTime);
        arrivalTimeText = pageView.findViewById(R.id.detailArrivalTime);
        departureStopText = pageView.findViewById(R.id.detailDepartureStop);
        arrivalStopText = pageView.findViewById(R.id.detailArrivalStop);
        durationText = pageView.findViewById(R.id.detailDuration);
        originCityText = pageView.findViewById(R.id.detailOriginCity);
        destinationCityText = pageView.findViewById(R.id.detailDestinationCity);
        typeText = pageView.findViewById(R.id.detailType);
        codeText = pageView.findViewById(R.id.detailCode);
        platformText = pageView.findViewById(R.id.detailPlatform);
        qrImage = pageView.findViewById(R.id.detailBarCode);
        destinationText = pageView.findViewById(R.id.detailDestination);
        controlsView = pageView.findViewById(R.id.detailQrCodeContainer);
        actionButton = pageView.findViewById(R.id.detailToQrCode);
        resumeHeader = pageView.findViewById(R.id.includedTicketCardResumeJourney);
        statusBadge = pageView.findViewById(R.id.rightIndicator);
        alertText = pageView.findViewById(R.id.descriptionAlert);
        dividerView = pageView.findViewById(R.id.dashedDivider);
        departureStationLink = pageView.findViewById(R.id.detailDepartureStationLink);
        arrivalStationLink = pageView.findViewById(R.id.detailArrivalStationLink);
        trackBusLink = pageView.findViewById(R.id.detailTrackBusLink);
        statusLabel = pageView.findViewById(R.id.detailDepartureLabel);
        detailsLayout = pageView.findViewById(R.id.detailExtraDetails);
        detailsText = pageView.findViewById(R.id.detailLocator);
        detailsLabel = pageView.findViewById(R.id.detailServiceCode);
        detailsValue = pageView.findViewById(R.id.detailTicketMovementInfo);
        primaryRouteView = pageView.findViewById(R.id.detailFirstTravel);
        secondaryRouteView = pageView.findViewById(R.id.detailSecondTravel);
        servicesView = pageView.findViewById(R.id.detailVia);
        addToWalletLink = pageView.findViewById(R.id.detailWalletCta);
        expiredLayout = pageView.findViewById(R.id.detailExpiredTicketLayout);
        noteText = pageView.findViewById(R.id.detailChanges);
    }

    // endregion

    // region Bind Data

    /**
     * Binds the given {@link ItineraryItem} into the views.
     *
     * @param ticket The ticket model
     */
    private void bindTicket(ItineraryItem ticket) {
        originText.setText(ticket.getSeatTypeLabel(context));
        originCityText.setText(ticket.getCity());
        destinationCityText.setText(ticket.getRouteKey());
        destinationText.setText(ticket.getServiceCode());

        // Only special kinds touch expiredLayout. Every other ticket keeps the visibility it has
        // in the layout.
        if (ticket.isSpecialKind()) {
            expiredLayout.setVisibility(View.GONE);
        }

        // A null or empty target hides the QR. If the generator returns null, the image keeps its
        // inflated visibility and gets no click handler.
        if (ticket.getTarget() != null && !ticket.getTarget().isEmpty()) {
            // The bitmap is 200 dp converted to pixels, so it has the same physical size on every
            // screen density.
            Bitmap qrBitmap = QrCodeGenerator.generateQrCode(ticket.getTarget(), DimensionUtils.dpToPx(200));

            if (qrBitmap != null) {
                qrImage.setVisibility(View.VISIBLE);
                qrImage.setImageBitmap(qrBitmap);
                // The listener captures the bitmap and keys when the page is bound, so the modal
                // shows this page's values.
                QrClickListener qrClickListener = new QrClickListener(qrBitmap, ticket.getServiceCode(), ticket.getRouteKey(), ticket.getSummaryKey());
                qrImage.setOnClickListener(qrClickListener);
            }
        } else {
            qrImage.setVisibility(View.GONE);
        }

        // With no selected extra, the primary view shows "Operator: name", with the operator code
        // styled. Otherwise the secondary view replaces it, but only if the ticket has extras.
        if (ticket.getSelectedExtra() == null || ticket.getSelectedExtra().isEmpty()) {
            if (ticket.hasOperator()) {
                secondaryRouteView.setVisibility(View.GONE);
                primaryRouteView.setVisibility(View.VISIBLE);
                String category = StringUtils.capitalizeFirst(ticket.getOperatorCode()) + ": " + ticket.getOperatorName();
                primaryRouteView.setSpannableText(category, ticket.getOperatorCode());
            }
        } else {
            primaryRouteView.setText(ticket.getOperatorCode());

            if (ticket.getExtras() != null && !ticket.getExtras().isEmpty()) {
                primaryRouteView.setVisibility(View.GONE);
                secondaryRouteView.setVisibility(View.VISIBLE);
                secondaryRouteView.setText(ticket.getOperatorCode());
                secondaryRouteView.setOnClickListener(v -> onFirstRouteClick(ticket, v));
            }
        }

        if (!ticket.getTags().isEmpty()) {
            StringBuilder stopsBuilder = new StringBuilder();

            for (String stop : ticket.getTags()) {
                // Only the first items are listed, the rest is reached through the link
                if (ticket.getTags().indexOf(stop) >= VISIBLE_ITEM_LIMIT) {
                    stopsBuilder.append("...   ").append(context.getString(R.string.link_more));
                    break;
                }

                if (stopsBuilder.length() != 0) {
                    stopsBuilder.append(", ");
                }

                stopsBuilder.append(stop);

            }

            String prefix = context.getString(R.string.ticket_stops_prefix);
            String fullText = prefix + ": " + stopsBuilder;

            servicesView.setVisibility(View.VISIBLE);

            // Uses the same limit as the loop, so the link_more text appears in fullText exactly
            // when the clickable builder runs. With one tag only the prefix is styled.
            if (ticket.getTags().size() > VISIBLE_ITEM_LIMIT) {
                // Label of the link that opens the full list
                String[] extras = {context.getString(R.string.link_more)};

                // Makes the link clickable
                servicesView.setMovementMethod(LinkMovementMethod.getInstance());

                // Builds the text with the link part clickable
                SpannableListBuilder builder = new SpannableListBuilder(context);

                SpannableString clickableText =
                        builder.boldWithClickSpans(fullText, prefix, extras, R.color.primary_blue, index -> onViaStopsClick(ticket, index));

                servicesView.setText(clickableText);
            } else {
                servicesView.setSpannableText(fullText, prefix);
            }
        } else {
            servicesView.setVisibility(View.GONE);
        }

        // Online-only tickets get the QR controls and the journey header. All others get the
        // stops, times and duration layout.
        if (ticket.isOnlineOnly())
            bindActiveState(ticket);
        else
            bindPendingState(ticket);
        bindLinks(ticket);

        // Real-time data is optional. Without a callback the alert and status views keep their
        // bound state.
        if (ticket.getCallback() != null)
            bindAlert(ticket);

        // The wallet click logs the interaction before notifying the listener.
        addToWalletLink.setOnClickListener(this::onWalletClick);

        // The note stays in its inflated state when the ticket code is null or empty.
        if (ticket.getTicketCode() != null && !ticket.getTicketCode().isEmpty()) {
            noteText.setVisibility(View.VISIBLE);
            noteText.setText(ticket.getTicketCode());
        }
    }

    /**
     * Configures the page for a ticket that is not online-only.
     *
     * @param ticket The ticket being shown
     */
    private void bindPendingState(ItineraryItem ticket) {
        controlsView.setVisibility(View.GONE);
        resumeHeader.setVisibility(View.GONE);

        priceText.setText(formatter.formatDateFromString(ticket.getId()));

        if (ticket.getStatusLabel(context).isEmpty()) {
            serviceTypeText.setVisibility(View.GONE);
        } else {
            // The status label is shown only when it equals the bus-in-terminal string. Any other
            // non-empty label hides the view.
            if (ticket.getStatusLabel(context).equals(context.getResources().getString(R.string.ticket_bus_en_terminal))) {
                serviceTypeText.setText(ticket.getStatusLabel(context));
            } else {
                serviceTypeText.setVisibility(View.GONE);
            }
        }

        departureStopText.setText(StringUtils.toTitleCase(ticket.getCity()));
        arrivalStopText.setText(StringUtils.toTitleCase(ticket.getOrigin()));

        if (ticket.isSpecialCategory() || ticket.isSpecialKind()) {
            departureTimeText.setVisibility(View.GONE);
            arrivalTimeText.setVisibility(View.GONE);
        } else {
            departureTimeText.setVisibility(View.VISIBLE);
            arrivalTimeText.setVisibility(View.VISIBLE);
            departureTimeText.setText(ticket.getName());
            arrivalTimeText.setText(ticket.getOriginCode());
        }

        // Only the exact value "T" sets the transfer label. Otherwise typeText keeps its layout
        // text.
        if (ticket.getPassengerName().equals("T"))
            typeText.setText(context.getString(R.string.english_transfer));
        codeText.setText(ticket.getTrainNumber());

        // An empty platform is shown as "-", matching the online-only state.
        if (ticket.getPlatform().isEmpty()) {
            platformText.setText("-");
        } else {
            platformText.setText(ticket.getPlatform());
        }

        bindDuration(ticket);

        if (ticket.isEnabled()) {
            statusBadge.setVisibility(View.VISIBLE);
            alertText.setVisibility(View.VISIBLE);
            alertText.bringToFront();
        }
    }

    /**
     * Configures the page for an online-only ticket.
     *
     * @param ticket The ticket being shown
     */
    private void bindActiveState(ItineraryItem ticket) {
        controlsView.setVisibility(View.VISIBLE);
        // The QR action is disabled once isDatePassed reports the note date as past.
        actionButton.setEnabled(!isDatePassed(ticket.getNote()));

        resumeHeader.setVisibility(View.VISIBLE);
        resumeHeader.setArrowResource(R.drawable.ic_arrow_ticket);
        resumeHeader.enableBoldText();
        resumeHeader.setTextDepartureFromJourney(StringUtils.toTitleCase(ticket.getCity()));
        resumeHeader.setTextArriveToJourney(StringUtils.toTitleCase(ticket.getOrigin()));

        departureStopText.setVisibility(View.GONE);
        arrivalStopText.setVisibility(View.GONE);
        departureTimeText.setVisibility(View.GONE);
        arrivalTimeText.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        durationText.setVisibility(View.GONE);

        serviceTypeText.setVisibility(View.GONE);
        priceText.setText(context.getString(R.string.ticket_online_ticket));

        codeText.setText("-");
        platformText.setText("-");

        if (ticket.isEnabled()) {
            statusBadge.setVisibility(View.VISIBLE);
            alertText.setVisibility(View.VISIBLE);
            alertText.bringToFront();
        }
    }

    /**
     * Applies realtime alert/status information when a callback is present for the ticket.
     * This may include boarding status, platform range, bus registration and punctuality data.
     *
     * @param ticket Ticket containing callback data
     */
    private void bindAlert(ItineraryItem ticket) {
        TicketRealTimeInfoViewModel traker = ticket.getCallback();

        // trackBusStatus logs only for codes below 1 and codes 1, 2 and 3. Any other code logs
        // nothing.
        if (traker.getBoardingStatus().getCode() != null)
            trackBusStatus(traker.getBoardingStatus().getCode());

        // The label appears only for codes 1 to 4 and 6. Codes 5, 0, negative values and values
        // above 6 leave it as inflated. onAlertShown fires once for each page that shows it.
        if (traker.getBoardingStatus().getCode() != null &&
                traker.getBoardingStatus().getCode() > 0 &&
                ((traker.getBoardingStatus().getCode() < 5) || (traker.getBoardingStatus().getCode() == 6))) {

            listener.onAlertShown();
            statusLabel.setVisibility(View.VISIBLE);
            statusLabel.setText(traker.getBoardingStatus().getDescription());

            // Codes 3 and 6 get the green background. Other shown codes keep the background from
            // the layout.
            if (traker.getBoardingStatus().getCode() == 3 || traker.getBoardingStatus().getCode() == 6) {
                statusLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.text_green_d8f6e0));
            }
        }

        // Without a bus registration the details block (with its platform caption) stays hidden,
        // but detailsValue still shows the platform data after its caption. If both values are
        // present, the platform wins because it is written second.
        if (traker.getBusRegistration() == null) {
            detailsLayout.setVisibility(View.GONE);
            if (traker.getPlatformRange() != null) {
                detailsValue.setText(context.getString(R.string.ticket_detail_platform) + ": " + traker.getPlatformRange());
            }
            if (traker.getPlatform() != null) {
                detailsValue.setText(context.getString(R.string.ticket_detail_platform) + ": " + traker.getPlatform());
            }
        } else {
            // With a registration, the platform again overrides the platform range. The layout
            // becomes visible only if at least one of them is set, while the plates label and
            // value are always written.
            if (traker.getPlatformRange() != null) {
                detailsLayout.setVisibility(View.VISIBLE);
                detailsText.setText(traker.getPlatformRange());
            }
            if (traker.getPlatform() != null) {
                detailsLayout.setVisibility(View.VISIBLE);
                detailsText.setText(traker.getPlatform());
            }
            detailsLabel.setText(context.getString(R.string.ticket_bus_plates));
            detailsValue.setText(traker.getBusRegistration());
        }

        // The track link is shown only when punctuality data is positive, the departure built from
        // getId() and getName() falls inside the boarding window, and the status code is below 5
        // or equals 6.
        if (traker.getPunctualityData() != null && traker.getPunctualityData() > 0) {
            // Built from the same date and time fields that fill priceText and departureTimeText
            // on non-online tickets.
            Date boardingTime = parseDate(ticket.getId(), ticket.getName());

            if (isWithinBoardingWindow(boardingTime) && traker.getBoardingStatus().getCode() != null && ((traker.getBoardingStatus().getCode() < 5) || (traker.getBoardingStatus().getCode() == 6))) {
                trackBusLink.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Configure labels and click handlers for the departure/arrival station links.
     *
     * @param ticket Ticket data used to set labels and targets
     */
    private void bindLinks(ItineraryItem ticket) {
        departureStationLink.setPaintFlags(departureStationLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        departureStationLink.setText(ticket.getCurrency());
        departureStationLink.setOnClickListener(v -> onOriginClick(ticket, v));

        arrivalStationLink.setPaintFlags(arrivalStationLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        arrivalStationLink.setText(ticket.getDescription());
        arrivalStationLink.setOnClickListener(v -> onDestinationClick(ticket, v));
    }

    // endregion

    // region Helpers

    /**
     * Parses a date and time string into a {@link Date} using the app date model.
     *
     * @param dateStr Date part
     * @param timeStr Time part
     * @return Parsed {@link Date}
     */
    private Date parseDate(String dateStr, String timeStr) {
        // Date and time are joined with one space before parsing with FORMAT_DATE_ES.
        String fullDateStr = dateStr + " " + timeStr;
        DateModel dateModel = new DateModel(fullDateStr, FormatDateModel.FORMAT_DATE_ES);
        return dateModel.getDate();
    }

    /**
     * Determines whether the given boarding {@link Date} is within the configured boarding window.
     *
     * @param boardingTime Boarding date/time
     * @return true if boardingTime is less than BOARDING_WINDOW_MS after now
     */
    private boolean isWithinBoardingWindow(Date boardingTime) {
        Date now = Calendar.getInstance().getTime();

        // A boarding time already in the past gives a negative difference, so it also counts as
        // inside the window. Example: boarding 10 minutes from now gives 600000, which is below
        // 1800000, so the result is true.
        if (boardingTime.getTime() - now.getTime() < BOARDING_WINDOW_MS) {
            return true;
        } else return false;
    }

    /**
     * Checks whether a ticket's date is in the past.
     *
     * @param ticketDate Date string with format used by note field
     * @return true if the parsed ticket date is before current time
     */
    private boolean isDatePassed(String ticketDate) {
        if (ticketDate != null) {
            Date date = Calendar.getInstance().getTime();
            // The date is taken at 00:00, so a ticket dated today already counts as passed once
            // that midnight has gone by. A null note gives false, which leaves the button enabled.
            Date ticketDateTime = parseDate(ticketDate, "00:00");

            return ticketDateTime.before(date);
        }

        return false;
    }

    /**
     * Handler for clicking the first route; forwards to listener.onTicketClicked.
     *
     * @param ticket The ticket associated with the view
     * @param view   The clicked view
     */
    private void onFirstRouteClick(ItineraryItem ticket, View view) {
        listener.onTicketClicked(ticket);
    }

    /**
     * Handler for clicking the link in the services view; opens the ticket dialog.
     *
     * @param ticket     Ticket model
     * @param stopsIndex Index of the clicked link
     */
    private void onViaStopsClick(ItineraryItem ticket, int stopsIndex) {
        // The link index is not used. Every link opens the same extras dialog.
        openTicketDialog(ticket);
    }

    /**
     * Handler for adding the item to a wallet; logs analytics and notifies listener.
     *
     * @param view Clicked view
     */
    private void onWalletClick(View view) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Mis viajes", "CTA A\u00f1adir a Wallet", ""));
        listener.onWalletAdded();
    }

    /**
     * Handler for clicking origin station; tracks analytics and opens maps at origin location.
     *
     * @param ticket Ticket model
     * @param view   Clicked view
     */
    private void onOriginClick(ItineraryItem ticket, View view) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Ubicacion estacion", "Ubicacion estacion " + ticket.getCity(), ((TextView) view).getText().toString()));
        openMapsAt(ticket.getWeight(), ticket.getVolume());
    }

    /**
     * Handler for clicking destination station; tracks analytics and opens maps at destination location.
     *
     * @param ticket Ticket model
     * @param view   Clicked view
     */
    private void onDestinationClick(ItineraryItem ticket, View view) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Ubicacion estacion", "Ubicacion estacion " + ticket.getOrigin(), ((TextView) view).getText().toString()));
        openMapsAt(ticket.getPrice(), ticket.getDiscount());
    }

    /**
     * Open Google Maps at the provided latitude/longitude.
     *
     * @param latitude  Latitude of the location
     * @param longitude Longitude of the location
     */
    private void openMapsAt(double latitude, double longitude) {
        // "loc:" is followed by the raw latitude,longitude doubles at zoom 20. Example: 40.4,-3.7
        // gives q=loc:40.4,-3.7.
        Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + "&z=20");

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricts the intent to the maps app package. If nothing resolves it, the click does
        // nothing.
        mapIntent.setPackage("com.google.android.apps.maps");

        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
        }
    }

    /**
     * Binds a full ticket view (header + details) to the provided view group.
     *
     * @param ticket The ticket to bind
     * @param page   The container view
     */
    private void bindTicketView(ItineraryItem ticket, ViewGroup page) {
        bindViews(page);
        bindTicket(ticket);
    }

    /**
     * Logs analytics events for different known boarding status codes.
     *
     * @param code Boarding status code
     */
    private void trackBusStatus(Long code) {
        if (code < 1) {
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Informacion tiempo real", "1. Informacion Bus 36h-2h", "Tiempo real - 36h-2h"));
        } else if (code == 1) {
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Informacion tiempo real", "1.2 Informacion Bus en darsena", "Tiempo real - Bus en darsena"));
        } else if (code == 2) {
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Informacion tiempo real", "1.3 Informacion Bus Embarque iniciado", "Tiempo real - Embarque iniciado"));
        } else if (code == 3) {
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Informacion tiempo real", "1.4 Informacion Bus Ultima llamada", "Tiempo real - Ultima llamada"));
        }
    }

    /**
     * Formats and shows the ticket duration if present.
     * If duration is zero, hide the duration view.
     *
     * @param ticket Ticket containing the duration
     */
    private void bindDuration(ItineraryItem ticket) {
        // A quantity of zero hides the duration view. Any other value, including a negative one,
        // is formatted.
        if (ticket.getQuantity() != 0) {
            DurationModel modelDuration = new DurationModel(ticket.getQuantity());
            durationText.setText(DurationFormatter.formatDuration(context, modelDuration));
        } else {
            durationText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the label of the main action button and its click handler.
     *
     * @param position Position/index of the page
     */
    private void bindActionButton(int position) {
        // toUpperCase() uses the device default locale.
        actionButton.setText(context.getText(R.string.view_upper).toString().toUpperCase());
        actionButton.setOnClickListener(v -> onServicesClick(position, v));
    }

    /**
     * Sets the click handler of the track bus link.
     *
     * @param ticket Ticket associated with the track link
     */
    private void bindTrackClick(ItineraryItem ticket) {
        trackBusLink.setOnClickListener(v -> onTrackBusClick(ticket, v));
    }

    /**
     * Handler invoked when the services button is clicked.
     *
     * @param position current page index
     * @param view     The clicked view (the button)
     */
    private void onServicesClick(int position, View view) {
        listener.onServiceMoreClicked(tickets, position);
    }

    /**
     * Logs the real-time tracking event and asks the listener to open the tracking page.
     *
     * @param ticket Ticket containing trackers
     * @param view   The clicked view
     */
    private void onTrackBusClick(ItineraryItem ticket, View view) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Informacion tiempo real", "1.5 Informacion Bus viaje en tiempo real", "Tiempo real - Viaje en tiempo real"));
        // The service code is appended without encoding as the last query value.
        String url = "https://www.coach-company.example/a-bordo/localiza-tu-bus?p_p_id=TrackingBusPortlet_WAR_Coachportlet&p_p_lifecycle=1&p_p_state=normal&p_p_mode=view&_TrackingBusPortlet_WAR_Coachportlet_javax.portlet.action=trackingBusLocalizadorAction&p_auth=YOUR_P_AUTH_TOKEN&_TrackingBusPortlet_WAR_Coachportlet_localizador=" + ticket.getServiceCode();
        listener.openUrl(url);
    }

    /**
     * Opens the {@link TicketExtrasDialog} bound with the provided ticket's information.
     *
     * @param ticket Model to present in the dialog
     */
    private void openTicketDialog(ItineraryItem ticket) {
        // One dialog instance is reused for every page and rebound with the tapped ticket each
        // time.
        final TicketExtrasDialog dialog = ticketDialog;
        dialog.bindTicketInfo(ticket);
        dialog.setExpanded(true);
        dialog.show();
    }

    // endregion

    // region PagerAdapter Impl

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page root that instantiateItem returned as the key object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return tickets != null ? tickets.size() : 0;
    }

    /**
     * Creates and attaches a new page view to the container representing one ticket.
     *
     * @param container ViewGroup into which the page will be added
     * @param position  Page position
     * @return Inflated view for the given position
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added explicitly below, so the returned object is
        // the page root that isViewFromObject and destroyItem expect.
        ViewGroup ticketPage = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ticket_detail, container, false);

        // One set of view fields is shared by all pages, and bindViews points it at this page. The
        // two calls after it attach handlers to those fields, so they must run here, before
        // another page is instantiated and the fields are pointed elsewhere.
        bindTicketView(tickets.get(position), ticketPage);
        container.addView(ticketPage);
        bindActionButton(position);
        bindTrackClick(tickets.get(position));

        return ticketPage;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid only because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    // endregion

    // region Listeners

    /**
     * Contract for listener events produced by this adapter.
     */
    public interface TicketPagerListener {
        /**
         * Notified when the ticket's route view is clicked.
         *
         * @param ticket The clicked ticket
         */
        void onTicketClicked(ItineraryItem ticket);

        /**
         * Notified when an alert is shown for a ticket.
         */
        void onAlertShown();

        /**
         * Notified when the user adds a ticket to wallet.
         */
        void onWalletAdded();

        /**
         * Called when the user taps the action button.
         *
         * @param tickets List of tickets
         * @param position Current position in the pager
         */
        void onServiceMoreClicked(List<ItineraryItem> tickets, int position);

        /**
         * Asks the owner to open the given URL.
         *
         * @param url URL to open
         */
        void openUrl(String url);

    }

    private class QrClickListener implements View.OnClickListener {
        /**
         * Bitmap of the generated QR code to display in the modal.
         */
        private final Bitmap bitmap;

        /**
         * Locator of the ticket to show in the modal.
         */
        private final String locator;

        /**
         * Route key string shown in the modal.
         */
        private final String routeKey;

        /**
         * Summary key string shown in the modal.
         */
        private final String summaryKey;

        /**
         * QR controls view of the page this listener was created for.
         */
        private final View controls = controlsView;

        // region Constructor

        /**
         * Constructs a new QrClickListener.
         *
         * @param bitmap     QR code bitmap to display inside the modal
         * @param locator    Locator value for the ticket (used in modal)
         * @param routeKey   Route identifier
         * @param summaryKey Summary identifier
         */
        public QrClickListener(Bitmap bitmap, String locator, String routeKey, String summaryKey) {
            this.bitmap = bitmap;
            this.locator = locator;
            this.routeKey = routeKey;
            this.summaryKey = summaryKey;
        }

        // endregion

        // region OnClickListener Implementation

        /**
         * Handles the click action and opens the modal with QR and ticket details.
         *
         * @param v The clicked view (expected to be the QR ImageView)
         */
        @Override
        public void onClick(View v) {
            // The screen view is logged only while the QR controls are visible.
            if (controls.getVisibility() == View.VISIBLE) {
                analytics.logScreenView("Codigo qr cierre vuelta", "General", "Mis viajes");
            }

            QrDialogModal modal = new QrDialogModal(context);

            // The modal can be dismissed by tapping outside it.
            modal.enableCancelOnTouchOutside();
            modal.showQrCode(bitmap);
            modal.showTicketDetails(locator, routeKey, summaryKey);
            modal.show();
        }
    }

    // endregion

}
