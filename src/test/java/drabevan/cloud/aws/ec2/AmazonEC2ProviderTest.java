/*
 * Starts one Weld SE container for the whole class and collects every ProducerFactory<AmazonEC2>
 * bean into a static list that both tests walk. Each test then sets or leaves out the aws.region
 * system property. With a region, each provider must return an AmazonEC2Client. Without one, each
 * must throw ServiceProviderException with an SdkClientException as its cause.
 */
package drabevan.cloud.aws.ec2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazonaws.SdkClientException;
import com.amazonaws.services.ec2.AmazonEC2;
import com.amazonaws.services.ec2.AmazonEC2Client;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.util.TypeLiteral;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import drabevan.core.cdi.ProducerFactory;
import drabevan.core.cdi.ProviderContext;
import drabevan.core.cdi.ServiceProviderException;

/**
 * Every provider, as Weld SE creates and injects it, hands out the producer's client or wraps its failure.
 */
public class AmazonEC2ProviderTest {

	private static WeldContainer container;

	private static List<ProducerFactory<AmazonEC2>> providers;

	@BeforeClass
	public static void startContainer() {
		// Keeps the SDK's region lookup from falling back to instance metadata, which the
		// no-region test relies on; it is set before the container starts.
		System.setProperty( "com.amazonaws.sdk.disableEc2Metadata", "true" );
		container = new Weld().initialize();
		providers = new ArrayList<>();
		container.select( new TypeLiteral<ProducerFactory<AmazonEC2>>() {} ).forEach( providers::add );
		// Pins the bean count, so adding or dropping a provider fails here rather than passing
		// silently.
		assertEquals( 9, providers.size() );
	}

	@AfterClass
	public static void stopContainer() {
		container.close();
	}

	@After
	public void clearRegion() {
		// JUnit fixes no test order, so the region is cleared after each test to keep it from
		// leaking into the no-region test.
		System.clearProperty( "aws.region" );
	}

	@Test
	public void everyProviderProvidesAClientBuiltForTheRegion() throws ServiceProviderException {
		System.setProperty( "aws.region", "eu-west-1" );
		for ( ProducerFactory<AmazonEC2> provider : providers ) {
			assertTrue( provider.provide( new ProviderContext() {} ) instanceof AmazonEC2Client );
		}
	}

	@Test
	public void everyProviderWrapsTheProducersFailureWithoutARegion() {
		for ( ProducerFactory<AmazonEC2> provider : providers ) {
			try {
				provider.provide( new ProviderContext() {} );
				fail( provider.getClass().getSimpleName() + " provided a client without a region" );
			} catch ( final ServiceProviderException e ) {
				assertTrue( e.getCause() instanceof SdkClientException );
			}
		}
	}
}
