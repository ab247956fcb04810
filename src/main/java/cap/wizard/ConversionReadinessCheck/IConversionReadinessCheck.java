package cap.wizard.ConversionReadinessCheck;

/**
 * Implemented by the classes of the conversion readiness check. A check runs
 * its analysis in doAnalysis and records its issues in its report.
 */
public interface IConversionReadinessCheck {

	/**
	 * Runs the check. Classes that only help the checks have nothing to run.
	 */
	default void doAnalysis() {
	}
}
