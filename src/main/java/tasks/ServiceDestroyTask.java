package tasks;

import config.AppConfig;

import quavotro.hapticfeedback.services.SoundAnalyzerService;

/**
 * The service's last step once its analyzer has stopped: the shared flags that describe the
 * service are cleared, since the analysis is no longer handed to it and a stop asked for from
 * the widget has been carried out.
 */
public final class ServiceDestroyTask implements Runnable {
	public final SoundAnalyzerService service;

	public ServiceDestroyTask(SoundAnalyzerService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		AppConfig.isServiceRunning = false;
		AppConfig.serviceStoppedByUser = false;
	}
}
