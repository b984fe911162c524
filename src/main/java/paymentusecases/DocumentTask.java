package paymentusecases;

import app.bookingpayment.gateway.DocumentDataSource;
import app.result.Result;
import jobevents.Header;
import usecase.UseCase;

/**
 * Asks whether the holder of a document number has already granted the use of their data.
 * setDocument must run before call().
 */
public class DocumentTask implements UseCase<Result<Boolean>> {
    private final DocumentDataSource documentDataSource;
    private String document;

    public DocumentTask(DocumentDataSource documentDataSource) {
        this.documentDataSource = documentDataSource;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    @Override
    public Result<Boolean> call() {
        try {
            return new Result<>(documentDataSource.isDocumentValid(document));
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
