package drabevan.cloud.aws.ec2;

import com.amazonaws.services.ec2.AmazonEC2;
import com.amazonaws.services.ec2.AmazonEC2ClientBuilder;

import javax.enterprise.inject.Produces;
import javax.inject.Singleton;

/**
 * Builds the {@link AmazonEC2} client from the SDK's default region and credential chains.
 */
@Singleton
public class AmazonEC2ClientProducer {

	@Produces
	public AmazonEC2 produceAmazonEC2Client() {
		// Region and credentials are resolved on each call, and a missing region throws
		// SdkClientException.
		return AmazonEC2ClientBuilder.defaultClient();
	}
}
