package tasks;

import quavotro.hapticfeedback.services.SoundAnalyzerService;

/**
 * Starts the service's analyzer again (kind 0, the only kind) after RestartReceiver stopped it,
 * so that it picks up the sound source stored in the meantime. The service has no screen, so no
 * view is passed.
 */
public final class RestartTask implements Runnable {
	public final int kind;
	public final SoundAnalyzerService.RestartReceiver receiver;

	public RestartTask(SoundAnalyzerService.RestartReceiver receiver, int kind) {
		this.kind = kind;
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		receiver.service.soundAnalyzer.start(null);
	}
}
