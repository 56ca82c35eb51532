/*
 * Tests the pending-weighings list and the exit-weighing window. entrada stores entry weighings
 * directly through PesagemFacade, so each test decides which ones are pending (status 0) and which
 * are finished (status 1). Two scales are external processes: TCP servers on ports 9501 and 9502,
 * or serial writers behind socat pairs on COM7 and COM8. Either way, the exit weight is the sum of
 * both, 3000 + 2500 = 5500, and the net is 21100 − 5500 = 15600. The last test renders the exit
 * ticket report directly and looks for each stored value in it.
 */
package gui;

import static gui.AmbienteTeste.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import model.facade.ConfiguracaoFacade;
import model.facade.PesagemFacade;
import model.pojo.Configuracao;
import model.pojo.Pesagem;

import org.junit.jupiter.api.Test;

import reports.ReportFactory;

class PesagemSaidaTest {

	/** Entrada de container gravada com cliente, produto e transportadora novos */
	private static Pesagem entrada(String container, double peso, int status) {
		Pesagem pesagem = new Pesagem();
		// Client, product and carrier are named after the container, so a row or ticket text can
		// be matched to its weighing.
		pesagem.setCliente(cliente("CLIENTE " + container, "CLIENTE"));
		pesagem.setProduto(produto("PRODUTO " + container));
		pesagem.setTransportadora(transportadora("TRANSP " + container));
		pesagem.setPesoEntrada(peso);
		pesagem.setPesosEixosEntrada(new ArrayList<Double>());
		pesagem.setPesosEixosSaida(new ArrayList<Double>());
		pesagem.setDataHoraEntrada(new java.sql.Date(System.currentTimeMillis()));
		pesagem.setHoraEntrada("08:15:00");
		pesagem.setOperadorEntrada("balanceiro");
		pesagem.setContainer(container);
		pesagem.setStatus(status);
		// Returns the created weighing, whose id the tests use to read it back.
		return PesagemFacade.create(pesagem);
	}

	@Test
	void listaSoPendentesELocalizaPeloContainer() throws Exception {
		Gravity gravity = iniciarPrograma();
		entrada("MSCU1111111", 21100, 0);
		entrada("MSCU2222222", 18000, 0);
		// Status 1 is finished, so only the first two weighings are listed as pending.
		entrada("MSCU3333333", 15000, 1);
		clicarMenu(gravity, "Pesagens Pendentes");
		FrmPesagemPendente frm = esperarJanela(FrmPesagemPendente.class);
		JTable tabela = campo(frm, "tbPesagensPendentes");
		assertEquals(2, tabela.getRowCount());

		// With no row selected, Pesar Saída asks for a selection instead of opening the exit
		// window.
		clicar(procurar(frm, JButton.class, "Pesar Saída"));
		assertTrue(fecharMensagem().contains("Selecione uma pesagem na lista"));

		noEdt(() -> procurar(frm, JTextField.class, null).setText("MSCU1111111"));
		clicar(procurar(frm, JButton.class, "Localizar Placa"));
		noEdt(() -> {
			int linha = tabela.getSelectedRow();
			// Localizar selects the matching row: column 2 holds the container and column 3 the
			// client.
			assertEquals("MSCU1111111", tabela.getValueAt(linha, 2));
			assertEquals("CLIENTE MSCU1111111", tabela.getValueAt(linha, 3));
		});
	}

	@Test
	void pesagemDeSaidaGravaSomaDasBalancasELiquido() throws Exception {
		Gravity gravity = iniciarPrograma();
		Configuracao configuracao = configuracao();
		configuracao.setComunicacaoEthernet(1);
		configuracao.setPortaBalanca01(9501);
		configuracao.setPortaBalanca02(9502);
		configuracao.setIpDisplayExterno("0");
		ConfiguracaoFacade.update(configuracao);
		Process balanca01 = new ProcessBuilder("java", "stubs/BalancaTcp.java", "9501", "3000").inheritIO().start();
		Process balanca02 = new ProcessBuilder("java", "stubs/BalancaTcp.java", "9502", "2500").inheritIO().start();
		try {
			// The weighing starts only after both scale ports accept a connection.
			esperarPorta(9501);
			esperarPorta(9502);
			Pesagem pesagem = entrada("MSCU1234567", 21100, 0);

			clicarMenu(gravity, "Pesagens Pendentes");
			FrmPesagemPendente frm = esperarJanela(FrmPesagemPendente.class);
			noEdt(() -> procurar(frm, JTable.class, null).setRowSelectionInterval(0, 0));
			clicar(procurar(frm, JButton.class, "Pesar Saída"));
			FrmPesagemSaida saida = esperarJanela(FrmPesagemSaida.class);
			clicar(procurar(saida, JButton.class, "Iniciar Pesagem"));
			JTextField tfPesoSaida = campo(saida, "tfPesoSaida");
			long fim = System.currentTimeMillis() + 20000;
			// This wait does not fail on timeout; a weight other than 5500 fails the later checks
			// instead.
			while (!tfPesoSaida.getText().equals("5500") && System.currentTimeMillis() < fim) {
				Thread.sleep(200);
			}
			clicar(procurar(saida, JButton.class, "Salvar"));
			assertTrue(fecharMensagem().contains("Pesagem salva com sucesso!"));
			List<String> ticket = textosRelatorio();
			assertTrue(ticket.contains("15600") && ticket.contains("admin"), ticket.toString());
			esperarFechar(saida);
			esperarFechar(frm);

			// A new object with only the id set, so every checked value comes from the database.
			Pesagem gravada = new Pesagem();
			gravada.setId(pesagem.getId());
			PesagemFacade.restore(gravada);
			assertEquals(5500, gravada.getPesoSaida());
			assertEquals(15600, gravada.getPesoLiquido());
			assertEquals(1, gravada.getStatus());

			clicarMenu(gravity, "Pesagens Pendentes");
			FrmPesagemPendente reaberta = esperarJanela(FrmPesagemPendente.class);
			// After the exit weighing, the list of pending weighings is empty.
			assertEquals(0, procurar(reaberta, JTable.class, null).getRowCount());
		} finally {
			balanca01.destroy();
			balanca02.destroy();
		}
	}

	@Test
	void balancasSeriaisMudasAoIniciarSaoLidasDepoisEFecharATelaParaLeituras() throws Exception {
		Gravity gravity = iniciarPrograma();
		Configuracao configuracao = configuracao();
		configuracao.setComunicacaoEthernet(0);
		configuracao.setPortaComBalanca01("COM7");
		configuracao.setPortaComBalanca02("COM8");
		// COM9, the external display port, gets a socat pair but no writer process.
		configuracao.setPortaComDisplayExterno("COM9");
		ConfiguracaoFacade.update(configuracao);
		List<Process> processos = new ArrayList<Process>();
		try {
			for (String porta : new String[] { "COM7", "COM8", "COM9" }) {
				processos.add(new ProcessBuilder("socat", "pty,raw,echo=0,link=" + porta, "pty,raw,echo=0,link=target/" + porta)
						.inheritIO().start());
				// Waits up to 100 × 100 ms for both links of each pair before creating the next
				// pair.
				for (int i = 0; i < 100 && !(Files.exists(Paths.get(porta)) && Files.exists(Paths.get("target", porta))); i++) {
					Thread.sleep(100);
				}
			}
			entrada("MSCU7654321", 21100, 0);
			clicarMenu(gravity, "Pesagens Pendentes");
			FrmPesagemPendente frm = esperarJanela(FrmPesagemPendente.class);
			noEdt(() -> procurar(frm, JTable.class, null).setRowSelectionInterval(0, 0));
			clicar(procurar(frm, JButton.class, "Pesar Saída"));
			FrmPesagemSaida saida = esperarJanela(FrmPesagemSaida.class);
			clicar(procurar(saida, JButton.class, "Iniciar Pesagem"));
			// The scale writers start 2.5 s after Iniciar Pesagem, so the ports are silent when
			// reading begins and must be read later.
			Thread.sleep(2500);
			processos.add(new ProcessBuilder("java", "stubs/BalancaSerial.java", "target/COM7", "3000").inheritIO().start());
			processos.add(new ProcessBuilder("java", "stubs/BalancaSerial.java", "target/COM8", "2500").inheritIO().start());
			JTextField tfPesoSaida = campo(saida, "tfPesoSaida");
			long fim = System.currentTimeMillis() + 20000;
			while (!tfPesoSaida.getText().equals("5500")) {
				// Fails with the last value shown if the sum 3000 + 2500 is not reached within 20
				// s.
				assertTrue(System.currentTimeMillis() < fim, "o peso " + tfPesoSaida.getText() + " não chegou a 5500");
				Thread.sleep(200);
			}

			// Closing the window is followed by esperarFimDasThreads on the form's class, matching
			// the test's claim that closing ends the reads.
			fecharJanela(saida);
			esperarFimDasThreads(FrmPesagemSaida.class);
		} finally {
			for (Process processo : processos) {
				processo.destroy();
			}
		}
	}

	private static void esperarPorta(int porta) throws InterruptedException {
		// Up to 100 connection attempts 200 ms apart, about 20 s in all; a successful socket is
		// closed at once by try-with-resources.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", porta)) {
				return;
			} catch (Exception e) {
				Thread.sleep(200);
			}
		}
		throw new AssertionError("a balança não abriu a porta " + porta);
	}

	@Test
	void ticketDeSaidaMostraAPesagemGravada() throws Exception {
		novoBanco();
		Pesagem pesagem = entrada("TGHU7654321", 21100, 0);
		pesagem.setPesoSaida(5500);
		pesagem.setPesoLiquido(15600);
		pesagem.setNotaFiscal("NF-998");
		pesagem.setPesoNotaFiscal(15000);
		pesagem.setDifNotaFiscal(600);
		pesagem.setDataHoraSaida(new java.sql.Date(System.currentTimeMillis()));
		pesagem.setHoraSaida("09:40:00");
		pesagem.setOperadorSaida("admin");
		pesagem.setStatus(1);
		// The exit fields are stored with update on the weighing that entrada created.
		PesagemFacade.update(pesagem);

		// The exit ticket is generated from PesagemSaida.jrxml for this id, without any window.
		new ReportFactory().geraRelatorioEntrada("src/reports/PesagemSaida.jrxml", (int) pesagem.getId());
		List<String> ticket = textosRelatorio();
		// Each value comes either from entrada (container, names, 08:15:00, 21100, balanceiro) or
		// from the update above.
		for (String texto : new String[] { String.valueOf(pesagem.getId()), "TGHU7654321", "CLIENTE TGHU7654321",
				"PRODUTO TGHU7654321", "TRANSP TGHU7654321", "08:15:00", "09:40:00", "21100", "5500", "15600", "NF-998",
				"15000", "600", "balanceiro", "admin" }) {
			assertTrue(ticket.contains(texto), texto + " não está em " + ticket);
		}
	}
}
