/*
 * Tests for the dictionary program. Most tests write a word list and definition files into a
 * temporary directory, then run the program through Lanceur with a scripted list of answers, and
 * check the files left behind and the captured output text. lancer builds the child command,
 * writes stdout to sortie.log in the same directory and requires exit status 0. ecrire and lignes
 * resolve names against that directory. The last test calls copie_fichier's static helpers
 * directly.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job runs the real main in a child JVM through Lanceur, which answers the dialogs in turn;
 * the test checks the exit status, the files and the text of the output windows.
 */
public class DictionnaireTest
{
	/**
	 * JUnit gives each test its own empty directory, so word lists, definition files and
	 * sortie.log never carry over between tests.
	 */
	@TempDir
	Path dossier;

	private String lancer(String... reponses) throws Exception
	{
		// Uses the running JVM's java binary and classpath so the child finds Lanceur and
		// copie_fichier. It forces UTF-8 output so accented text such as "déjà" survives the UTF-8
		// read in the return statement.
		List<String> commande = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "Lanceur"));
		commande.addAll(Arrays.asList(reponses));
		File sortie = dossier.resolve("sortie.log").toFile();
		Process p = new ProcessBuilder(commande).redirectOutput(sortie).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// A hung child is killed after 60 seconds, so the second waitFor returns promptly instead
		// of blocking the build.
		if (!p.waitFor(60, TimeUnit.SECONDS))
		{
			p.destroyForcibly();
		}
		assertEquals(0, p.waitFor(), "statut de sortie");
		return Files.readString(sortie.toPath(), StandardCharsets.UTF_8);
	}

	private void ecrire(String nom, String contenu) throws Exception
	{
		Files.writeString(dossier.resolve(nom), contenu);
	}

	private List<String> lignes(String nom) throws Exception
	{
		return Files.readAllLines(dossier.resolve(nom));
	}

	@Test
	public void creerUnDictionnaire() throws Exception
	{
		ecrire("plein.txt", "POIRE\n");
		// The answers are menu 1, a directory and a file name, given twice, then 4. The existing
		// plein.txt is expected to come out empty, so creating a dictionary replaces its content.
		lancer("1", dossier.toString(), "neuf.txt", "1", dossier.toString(), "plein.txt", "4");
		assertEquals(0, Files.size(dossier.resolve("neuf.txt")));
		assertEquals(0, Files.size(dossier.resolve("plein.txt")));
	}

	@Test
	public void ajouterDesMots() throws Exception
	{
		ecrire("d.txt", "");
		// Words are expected in uppercase and sorted, with each definition in WORD.txt. The second
		// "POIRE" must trigger the duplicate message. For kiwi, <annuler> ends the definition
		// after "vert".
		String texte = lancer("2", dossier.toString(), "d.txt", "1", "poire", "fruit", "jaune", "", "1", "Abricot", "petit", "", "1", "POIRE", "1", "kiwi", "vert", "<annuler>", "3");
		assertEquals(List.of("ABRICOT", "KIWI", "POIRE"), lignes("d.txt"));
		assertEquals(List.of("fruit", "jaune", ""), lignes("POIRE.txt"));
		assertEquals(List.of("vert", ""), lignes("KIWI.txt"));
		assertEquals(List.of("petit", ""), lignes("ABRICOT.txt"));
		assertTrue(texte.contains("Ce mot existe déjà!"));
	}

	@Test
	public void changerUneLigne() throws Exception
	{
		ecrire("d.txt", "POIRE");
		ecrire("POIRE.txt", "fruit\njaune\nsucre\n");
		String texte = lancer("2", dossier.toString(), "d.txt", "2", "poire", "1", "2", "vert", "2", "poire", "1", "3", "<annuler>", "3");
		assertEquals(List.of("fruit", "vert", "sucre"), lignes("POIRE.txt"));
		assertTrue(texte.contains("Voici la nouvelle définition:\nLigne 1:fruit\nLigne 2:vert\nLigne 3:sucre\n"));
	}

	@Test
	public void supprimerUnMot() throws Exception
	{
		// The leading blank line in d.txt must disappear along with MANGUE. Asking for the absent
		// "kiwi" prints its uppercase form joined to the message.
		ecrire("d.txt", "\nABRICOT\nMANGUE\nPOIRE");
		ecrire("ABRICOT.txt", "a\n");
		ecrire("MANGUE.txt", "m\n");
		String texte = lancer("2", dossier.toString(), "d.txt", "2", "mangue", "2", "2", "kiwi", "2", "3");
		assertEquals(List.of("ABRICOT", "POIRE"), lignes("d.txt"));
		assertFalse(Files.exists(dossier.resolve("MANGUE.txt")));
		assertTrue(Files.exists(dossier.resolve("ABRICOT.txt")));
		assertTrue(texte.contains("KIWIn'est pas dans le dictionnaire"));
	}

	@Test
	public void voirUneDefinition() throws Exception
	{
		ecrire("d.txt", "ABRICOT\nPOIRE");
		ecrire("POIRE.txt", "fruit\njaune\n");
		String texte = lancer("3", dossier.toString(), "d.txt", "1", "poire", "1", "kiwi", "4");
		assertTrue(texte.contains("fruit\njaune\nCe mot n'est pas dans le dictionnaire\n"));
	}

	@Test
	public void voirTousLesMots() throws Exception
	{
		ecrire("d.txt", "ABRICOT\nMANGUE\nPOIRE");
		assertTrue(lancer("3", dossier.toString(), "d.txt", "2", "4").contains("ABRICOT\nMANGUE\nPOIRE\n"));
	}

	@Test
	public void voirLesMotsDUneLettre() throws Exception
	{
		// The blank first line and the words under other letters must not show up in the listing
		// for P.
		ecrire("d.txt", "\nABRICOT\nPECHE\nPOIRE\nRAISIN");
		String texte = lancer("3", dossier.toString(), "d.txt", "3", "P", "4");
		assertTrue(texte.contains("PECHE\nPOIRE\n"));
		assertFalse(texte.contains("ABRICOT") || texte.contains("RAISIN"));
	}

	@Test
	public void reglesDuTriEtFichiersAbsents()
	{
		// new String gives an object equal to "B" but not identical to it. assertSame then proves
		// the sort keeps equal strings in input order, with uppercase before lowercase.
		String jumeau = new String("B");
		String[] trie = copie_fichier.trie(new String[] {jumeau, "b", "a", "B", "A"});
		assertArrayEquals(new String[] {"A", "B", "B", "a", "b"}, trie);
		assertSame(jumeau, trie[2]);
		// The absent file must yield false, 0 and an empty array rather than an exception.
		String absent = dossier.resolve("absent.txt").toString();
		assertFalse(copie_fichier.est_dedans(absent, "A"));
		assertEquals(0, copie_fichier.nombre_de_lignes(absent));
		assertEquals(0, copie_fichier.fichier_en_tableau(absent).length);
	}
}
