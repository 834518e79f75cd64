package drabevan.core.cdi;

/**
 * Thrown by a {@link ProducerFactory} when it fails to provide its instance.
 */
public class ServiceProviderException extends Exception {

	/**
	 * Callers read getCause().getMessage(), so the cause should not be null.
	 */
	public ServiceProviderException( final Throwable cause ) {
		super( cause );
	}
}
