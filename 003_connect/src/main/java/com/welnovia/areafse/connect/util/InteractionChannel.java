package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * File d'échange entre la servlet et la tâche d'une session :
 * <ul>
 * <li>de la tâche vers la servlet : les écrans à afficher et le résultat final (réponse ou exception) ;</li>
 * <li>de la servlet vers la tâche : les réponses du poste client aux écrans.</li>
 * </ul>
 */
public final class InteractionChannel {

	/** Écrans et résultat final (tâche -> servlet). */
	private final BlockingQueue<Object> resultats = new LinkedBlockingQueue<Object>();

	/** Réponses du poste client (servlet -> tâche). */
	private final BlockingQueue<Object> reponses = new LinkedBlockingQueue<Object>();

	/**
	 * Vide les deux files.
	 */
	public void clear() {
		// Anything pending in either direction is lost.
		resultats.clear();
		reponses.clear();
	}

	/**
	 * Dépose une réponse du poste client pour la tâche.
	 * 
	 * @param reponse réponse du poste client
	 */
	public void put(AbstractDeporteReponse reponse) {
		// Both queues are unbounded, so add never blocks or fails for lack of room.
		reponses.add(reponse);
	}

	/**
	 * Attend la réponse du poste client.
	 * 
	 * @return réponse du poste client
	 * @throws InterruptedException la tâche a été interrompue
	 */
	public Object attendreReponse() throws InterruptedException {
		// Blocks with no timeout until a response arrives or the thread is interrupted.
		return reponses.take();
	}

	/**
	 * Envoie un écran à afficher sur le poste client.
	 * 
	 * @param ecran écran
	 */
	public void envoyer(Ecran ecran) {
		// Screens and the final result share one queue, so the servlet receives them in the order
		// the task posted them.
		resultats.add(ecran);
	}

	/**
	 * Dépose le résultat final de la tâche (réponse ou exception).
	 * 
	 * @param resultat résultat
	 */
	public void putResult(Object resultat) {
		resultats.add(resultat);
	}

	/**
	 * Attend le prochain écran ou le résultat final de la tâche.
	 * 
	 * @return écran, réponse ou exception
	 * @throws InterruptedException l'attente a été interrompue
	 */
	public Object nextResult() throws InterruptedException {
		// The caller tells a screen, a response and an exception apart by type.
		return resultats.take();
	}
}
