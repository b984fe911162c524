package app.aggregate;

import com.daltetra.alsa.app.domain.models.AggregateModel;

/**
 * Clase que representa un aggregate mediante un flag.
 */
public class AggregateFlag extends AggregateModel {

	/** Flag que define si es activable o no */
	private final boolean enabled;

	/**
	 * Creates a new Instance.
	 *
	 * @param enabled Booleano que define si está activo o no
	 */
	public AggregateFlag(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Returns a booleano to define that is enabled or not.
	 *
	 * @return {@code true} when is enabled, {@code false} on contrary
	 */
	public boolean getEnabled() {
		return enabled;
	}

}
