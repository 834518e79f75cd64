/*
 * Starts a Weld SE container, calls provide with an empty context on each
 * ProducerFactory<AmazonEC2> bean, and prints the provider's simple class name with either the
 * returned client or the message of the wrapped cause.
 */
package drabevan.cloud.aws.ec2;

import com.amazonaws.services.ec2.AmazonEC2;

import javax.enterprise.util.TypeLiteral;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

import drabevan.core.cdi.ProducerFactory;
import drabevan.core.cdi.ProviderContext;
import drabevan.core.cdi.ServiceProviderException;

/**
 * Does the container's part with Weld SE: asks every provider for its client and prints one line each.
 */
public class AmazonEC2ProviderExample {

	public static void main( final String[] args ) {
		try ( WeldContainer container = new Weld().initialize() ) {
			// The anonymous TypeLiteral subclass keeps the generic argument, so only factories
			// typed for AmazonEC2 match.
			for ( ProducerFactory<AmazonEC2> provider : container.select( new TypeLiteral<ProducerFactory<AmazonEC2>>() {} ) ) {
				final String name = provider.getClass().getSimpleName();
				try {
					System.out.println( name + " -> " + provider.provide( new ProviderContext() {} ) );
				} catch ( final ServiceProviderException e ) {
					System.out.println( name + " -> ServiceProviderException: " + e.getCause().getMessage() );
				}
			}
		}
	}
}
