/*
 * Orders additional-service questions by their questionShownOrder text read as a whole number, so
 * "2" comes before "10".
 */
package app.additionalservices.sort;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionsModel;

import java.io.Serializable;
import java.util.Comparator;

public class QuestionOrderComparator implements Comparator<AdditionalServiceQuestionsModel>, Serializable {
  @Override public int compare(AdditionalServiceQuestionsModel additionalServiceQuestionsModel, AdditionalServiceQuestionsModel t1) {
    // Integer.parseInt throws NumberFormatException when either value is null or not a plain
    // integer, which stops the sort.
    return Integer.compare(Integer.parseInt(additionalServiceQuestionsModel.questionShownOrder), Integer.parseInt(t1.questionShownOrder));
  }
}
