/*
 * Captures a ChatGroupCreatePresenter and a group name so the static createNamedGroup call can run
 * later as a Runnable. Both values are fixed at creation, and the public factory to use is of.
 */
package com.seldaren.kratos.presenter;


/**
 * Runnable that holds a presenter and a name, and hands the name back to that presenter when run.
 */
final class CreateNamedGroupRunnable implements Runnable {

	private final ChatGroupCreatePresenter presenter;

	private final String name;

	private CreateNamedGroupRunnable(ChatGroupCreatePresenter presenter, String name) {
		this.presenter = presenter;
		this.name = name;
	}

	public static Runnable of(ChatGroupCreatePresenter presenter, String name) {
		return new CreateNamedGroupRunnable(presenter, name);
	}

	private static Runnable create(ChatGroupCreatePresenter presenter, String name) {
		return new CreateNamedGroupRunnable(presenter, name);
	}

	@Override
	public void run() {
		ChatGroupCreatePresenter.createNamedGroup(presenter, name);
	}
}
