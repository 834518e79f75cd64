package drabevan.core.cdi;

/**
 * Hands out instances of {@code T} to the container.
 */
public interface ProducerFactory<T> {

	/**
	 * Failures must come out as ServiceProviderException with the original cause kept.
	 */
	T provide( ProviderContext context ) throws ServiceProviderException;
}
