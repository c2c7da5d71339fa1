package life.restart.core;

import java.util.List;
import java.util.Map;

/**
 * The judgements of each property (CHR, INT, STR, MNY, SPR, AGE, SUM), by rising threshold.
 */
public class SummaryTable {
    public static Map<String, List<SummaryBean>> summaryData = RestartManager.getController().data.summary;
}
