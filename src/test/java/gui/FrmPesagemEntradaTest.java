/*
 * Exercises the container weighing screen against external processes that play the scales and the
 * external display: java-launched stub programs over TCP, or over socat pseudo-terminal pairs for
 * serial mode. Each test starts the program on a fresh database, writes the communication settings
 * through ConfiguracaoFacade, opens the screen from the menu, then polls text fields, message
 * dialogs and the processes' output files with a 20-second limit. Every process started goes into
 * substitutos and is stopped after the test, which frees ports and pseudo-terminals before the
 * next test reuses the same numbers and names.
 */
package gui;

import static gui.AmbienteTeste.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import model.facade.ConfiguracaoFacade;
import model.facade.PesagemFacade;
import model.pojo.Cliente;
import model.pojo.Configuracao;
import model.pojo.Pesagem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FrmPesagemEntradaTest {

	/**
	 * Per-instance list; JUnit creates a new instance for each test method by default, so it holds
	 * only the current test's processes.
	 */
	private final List<Process> substitutos = new ArrayList<Process>();

	@AfterEach
	void pararSubstitutos() throws Exception {
		for (Process processo : substitutos) {
			processo.destroy();
			// Waiting for exit after destroy makes sure the TCP port or pseudo-terminal is
			// released before the next test opens it again.
			processo.waitFor();
		}
	}

	@Test
	void balancasTcpSomaNoDisplayGravaPendenteEAbreTicket() throws Exception {
		Gravity gravity = iniciarPrograma();
		cadastrosDaPesagem();
		// Ethernet mode with the scales on ports 9401 and 9402; configurar fixes the display port
		// at 9403, where the display process below listens.
		configurar(1, "COM1", "COM2", "COM3", 9401, 9402, "127.0.0.1");
		// The display process starts before the screen opens, and its output file is kept to check
		// what it received.
		Path display = substituto("java", "stubs/DisplayExterno.java", "tcp", "9403");
		substituto("java", "stubs/BalancaTcp.java", "9401", "12340");
		substituto("java", "stubs/BalancaTcp.java", "9402", "8760");

		FrmPesagemEntrada frm = abrirTela(gravity);
		noEdt(() -> {
			try {
				// The container is typed in lower case, while the ticket and the record expect
				// "MSKU1234567".
				AmbienteTeste.<JTextField>campo(frm, "tfContainer").setText("msku1234567");
				AmbienteTeste.<JTextField>campo(frm, "tfSeloLacre").setText("SL-77");
				AmbienteTeste.<JTextField>campo(frm, "tfNotaFiscal").setText("4510");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		clicar(procurar(frm, JButton.class, "Iniciar Pesagem"));
		esperarPesos(frm);
		assertEquals("Pesagem Número: 1", AmbienteTeste.<JTextField>campo(frm, "tfPesagem").getText());
		// 12340 + 8760 = 21100; the display's output must show that sum zero-padded to eight
		// digits between STX and ETX.
		esperar(() -> texto(display).contains("Display: STX 00021100 ETX"));

		clicar(procurar(frm, JButton.class, "Salvar"));
		assertTrue(fecharMensagem().contains("Pesagem salva com sucesso!"));
		// textosRelatorio waits for the ticket viewer, collects its texts in page order and closes
		// it.
		List<String> ticket = textosRelatorio();
		for (String esperado : new String[] { "1", "MSKU1234567", "CLIENTE TESTE", "MILHO", "TRANSPORTES SUL", "SL-77",
				"4510", "12340", "8760", "21100", "admin" }) {
			assertTrue(ticket.contains(esperado), esperado + " não está no ticket " + ticket);
		}

		List<Pesagem> pendentes = PesagemFacade.listAll();
		assertEquals(1, pendentes.size());
		Pesagem pesagem = pendentes.get(0);
		// The weighing saved at entry is expected with status 0 and the two scale weights plus
		// their sum.
		assertEquals(0, pesagem.getStatus());
		assertEquals("MSKU1234567", pesagem.getContainer());
		assertEquals(12340.0, pesagem.getPesoBalanca01());
		assertEquals(8760.0, pesagem.getPesoBalanca02());
		assertEquals(21100.0, pesagem.getPesoEntrada());
	}

	@Test
	void balancasSeriaisSomaNoDisplaySerialECancelarParaLeituras() throws Exception {
		Gravity gravity = iniciarPrograma();
		Path pasta = portasSeriais();
		// Each scale process writes to the far end of the pair in the temporary folder, while the
		// program opens the COM name in the working directory.
		substituto("java", "stubs/BalancaSerial.java", pasta.resolve("COM4").toString(), "12340");
		substituto("java", "stubs/BalancaSerial.java", pasta.resolve("COM5").toString(), "8760");
		Path display = substituto("java", "stubs/DisplayExterno.java", "serial", pasta.resolve("COM6").toString());

		FrmPesagemEntrada frm = abrirTela(gravity);
		clicar(procurar(frm, JButton.class, "Iniciar Pesagem"));
		esperarPesos(frm);
		esperar(() -> texto(display).contains("Display: STX 00021100 ETX"));

		clicar(procurar(frm, JButton.class, "Cancelar"));
		esperar(() -> procurar(frm, JButton.class, "Iniciar Pesagem").isEnabled());
		// The pause gives a reading still in flight time to write a late weight, so the zeros
		// below show that readings stopped after cancel.
		Thread.sleep(2500);
		assertEquals("0", AmbienteTeste.<JTextField>campo(frm, "tfPesoBalanca01").getText());
		assertEquals("0", AmbienteTeste.<JTextField>campo(frm, "tfPesoBrutoVerificado").getText());
	}

	@Test
	void balancasSeriaisMudasAoIniciarSaoLidasDepoisEFecharATelaParaLeituras() throws Exception {
		Gravity gravity = iniciarPrograma();
		Path pasta = portasSeriais();
		FrmPesagemEntrada frm = abrirTela(gravity);
		clicar(procurar(frm, JButton.class, "Iniciar Pesagem"));
		// For 2.5 seconds no scale answers; weights arriving after the processes start show the
		// screen keeps reading.
		Thread.sleep(2500);
		substituto("java", "stubs/BalancaSerial.java", pasta.resolve("COM4").toString(), "12340");
		substituto("java", "stubs/BalancaSerial.java", pasta.resolve("COM5").toString(), "8760");
		esperarPesos(frm);

		fecharJanela(frm);
		// Closing by the title-bar X must end every thread running the screen's inner or anonymous
		// classes, found by stack frames whose class name starts with the screen's name plus '$'.
		esperarFimDasThreads(FrmPesagemEntrada.class);
	}

	@Test
	void f5NoComboDeFornecedoresGravaOFornecedorMostrado() throws Exception {
		Gravity gravity = iniciarPrograma();
		cadastrosDaPesagem();
		Cliente fornecedor = cliente("FORNECEDOR TESTE", "FORNECEDOR");
		FrmPesagemEntrada frm = abrirTela(gravity);
		JComboBox<?> cbCliente = campo(frm, "cbCliente");
		clicar(procurar(frm, JRadioButton.class, "Fornecedor"));
		// After switching to suppliers, F5 in the combo must leave the supplier selectable, and
		// the saved weighing must reference that supplier's id.
		teclar(cbCliente, KeyEvent.VK_F5);
		noEdt(() -> cbCliente.setSelectedItem("FORNECEDOR TESTE"));

		clicar(procurar(frm, JButton.class, "Salvar"));
		assertTrue(fecharMensagem().contains("Pesagem salva com sucesso!"));
		assertTrue(textosRelatorio().contains("FORNECEDOR TESTE"));
		assertEquals(fornecedor.getId(), PesagemFacade.listAll().get(0).getCliente().getId());
	}

	@Test
	void balancasTcpParadasMostramFalhaETelaContinuaUsavel() throws Exception {
		Gravity gravity = iniciarPrograma();
		// Nothing listens on ports 9404 and 9405, so each reading must end in a timeout message.
		configurar(1, "COM1", "COM2", "COM3", 9404, 9405, "0");
		FrmPesagemEntrada frm = abrirTela(gravity);
		clicar(procurar(frm, JButton.class, "Iniciar Pesagem"));
		assertTrue(fecharMensagem().startsWith("Falha na leitura do peso da balança - TIMEOUT."));

		clicar(procurar(frm, JButton.class, "Cancelar"));
		esperar(() -> procurar(frm, JButton.class, "Iniciar Pesagem").isEnabled());
		Thread.sleep(2500);
		// Further failure dialogs may arrive after cancel; all are closed so the final checks see
		// the screen itself.
		while (mensagemAberta()) {
			fecharMensagem();
		}
		assertTrue(frm.isShowing());
		assertFalse(procurar(frm, JButton.class, "Salvar").isEnabled());
	}

	private static void cadastrosDaPesagem() {
		cliente("CLIENTE TESTE", "CLIENTE");
		produto("MILHO");
		transportadora("TRANSPORTES SUL");
	}

	private static void configurar(int ethernet, String com1, String com2, String comDisplay, int porta1, int porta2,
			String ipDisplay) {
		Configuracao configuracao = configuracao();
		configuracao.setComunicacaoEthernet(ethernet);
		configuracao.setPortaComBalanca01(com1);
		configuracao.setPortaComBalanca02(com2);
		configuracao.setPortaComDisplayExterno(comDisplay);
		configuracao.setPortaBalanca01(porta1);
		configuracao.setPortaBalanca02(porta2);
		configuracao.setIpDisplayExterno(ipDisplay);
		configuracao.setPortaDisplayExterno(9403);
		ConfiguracaoFacade.update(configuracao);
	}

	/** Pares do socat: COM4 e COM5 (balanças) e COM6 (display), com a outra ponta numa pasta temporária; modo serial */
	private Path portasSeriais() throws Exception {
		Path pasta = Files.createTempDirectory("seriais");
		for (String porta : new String[] { "COM4", "COM5", "COM6" }) {
			// socat creates both links; the COM name is relative to the working directory and the
			// other end sits in the temporary folder. Both must exist before the next pair or the
			// program opens the ports.
			substituto("socat", "pty,raw,echo=0,link=" + porta, "pty,raw,echo=0,link=" + pasta.resolve(porta));
			esperar(() -> Files.exists(Path.of(porta)) && Files.exists(pasta.resolve(porta)));
		}
		// Mode 0 selects serial communication on COM4 to COM6.
		configurar(0, "COM4", "COM5", "COM6", 9401, 9402, "0");
		return pasta;
	}

	private static FrmPesagemEntrada abrirTela(Gravity gravity) throws Exception {
		clicarMenu(gravity, "Pesagem de Container");
		return esperarJanela(FrmPesagemEntrada.class);
	}

	private static void esperarPesos(FrmPesagemEntrada frm) throws Exception {
		JTextField bruto = campo(frm, "tfPesoBrutoVerificado");
		// Waits until the verified gross weight shows 21100; by then the individual weights and
		// their sum must already be shown.
		esperar(() -> bruto.getText().equals("21100"));
		assertEquals("12340", AmbienteTeste.<JTextField>campo(frm, "tfPesoBalanca01").getText());
		assertEquals("8760", AmbienteTeste.<JTextField>campo(frm, "tfPesoBalanca02").getText());
		assertEquals("21100", AmbienteTeste.<JTextField>campo(frm, "tfSomaPeso").getText());
	}

	/** Começa um substituto de aparelho e espera que ele escreva a sua primeira linha */
	private Path substituto(String... comando) throws Exception {
		Path saida = Files.createTempFile("substituto", ".txt");
		substitutos.add(new ProcessBuilder(comando).redirectErrorStream(true).redirectOutput(saida.toFile()).start());
		// socat prints nothing when it starts correctly, so waiting for its first line would time
		// out; the other processes print a line once ready. Standard error goes to the same file.
		if (!comando[0].equals("socat")) {
			esperar(() -> texto(saida).contains("\n"));
		}
		return saida;
	}

	private static String texto(Path arquivo) {
		try {
			// A failed read yields an empty string, so polling conditions stay false until the
			// file can be read.
			return Files.readString(arquivo);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Same dialog search as fecharMensagem, without waiting or closing anything.
	 */
	private static boolean mensagemAberta() {
		for (Window janela : Window.getWindows()) {
			if (janela instanceof JDialog && janela.isShowing() && procurar((JDialog) janela, JOptionPane.class, null) != null) {
				return true;
			}
		}
		return false;
	}

	private static void esperar(BooleanSupplier condicao) throws InterruptedException {
		long fim = System.currentTimeMillis() + 20000;
		while (!condicao.getAsBoolean()) {
			// The deadline is checked before each sleep, so the test fails once 20 seconds pass
			// without the condition.
			assertTrue(System.currentTimeMillis() < fim, "a condição não aconteceu a tempo");
			Thread.sleep(100);
		}
	}
}
